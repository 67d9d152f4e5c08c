/*
 * Entry screen for scheme links: onCreate passes the launch intent to a DeepLinkHelper, which
 * routes it and finishes this activity.
 */
package cool.dingstock.running.ui.scheme

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cool.dingstock.running.utils.Log

/**
 * 处理Scheme Url的逻辑
 */
class ActivityScheme : AppCompatActivity() {
    companion object {
        const val TAG = "ActivityScheme"
    }

    /**
     * Created when the activity is constructed, so it holds this activity before onCreate runs.
     */
    val deepLinkHelper = DeepLinkHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        //移除Window背景
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        deepLinkHelper.dispatcherUrl(intent)
    }
    /**
     * An intent delivered to an already running instance is only logged, never routed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val ubi = intent.data
        if (ubi != null) {
            Log.d(TAG, "ulink Install ${intent.extras}")
        }
    }
}
