/*
 * A 30 ms vibration at the default strength, skipped quietly when the service is missing or the
 * device has no vibrator.
 */
package cool.dingstock.running.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrateUtil {
    /** A short tap of the vibrator. */
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
