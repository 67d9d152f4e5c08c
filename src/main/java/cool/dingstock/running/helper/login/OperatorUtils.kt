package cool.dingstock.running.helper.login

import android.content.Context
import android.telephony.TelephonyManager

object OperatorUtils {
    /**
     * The SIM's carrier from its MCC+MNC: 1 China Mobile, 2 China Unicom, 3 China Telecom,
     * 0 none or another.
     */
    fun getCellularOperatorType(context: Context?): Int {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 0
        return when (tm.simOperator ?: "") {
            "46000", "46002", "46004", "46007", "46008" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }
}
