package cool.dingstock.running.web.utils

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short toasts over the application context, which base.DCLib hands over at start. */
class ToastUtil private constructor() {

    fun commonShort(msg: String?) {
        val context = application ?: return
        if (msg.isNullOrEmpty()) return
        // Callers may be on any thread (a 401 logs out from the network thread); a toast needs the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    companion object {
        private var application: Application? = null
        private val instance = ToastUtil()

        fun init(application: Application) {
            this.application = application
        }

        fun getInstance(): ToastUtil = instance
    }
}
