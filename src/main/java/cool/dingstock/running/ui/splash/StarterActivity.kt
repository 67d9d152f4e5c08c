/*
 * Splash entry screen. It applies a transparent status bar and the splash background, stores any
 * push URL from the intent and fetches configs. If the user has already agreed to the privacy
 * terms, it schedules library setup for when the main thread is idle and opens MainActivity after
 * 500 ms. Otherwise it shows the privacy dialog. Agreeing saves the flag, sets up the SDKs and
 * opens the main screen. Disagreeing shows a quit confirmation, which offers agreeing again or
 * finishing. startMainActivity forwards pushUrl and finishes this screen, and onDestroy cancels
 * any pending delayed start.
 */
package cool.dingstock.running.ui.splash

import android.app.ComponentCaller
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.umeng.commonsdk.UMConfigure
import cool.dingstock.running.R
import cool.dingstock.running.app.AppStarter
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.ui.agreement.PrivacyDialog
import cool.dingstock.running.ui.agreement.QuitConfirmDialog
import cool.dingstock.running.ui.main.MainActivity
import cool.dingstock.running.utils.getCompatDrawable
import cool.dingstock.running.utils.launch.Recorder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StarterActivity : AppCompatActivity() {

    /**
     * Lazy, so the same dialog instance that onCreate shows is the one showQuickDialog dismisses.
     */
    val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog()
    }

    private fun showQuickDialog() {
        privacyDialog.dismiss()
        QuitConfirmDialog({
            userAgreePrivacy()
        }, {
            finish()
        }).show(supportFragmentManager, "quitConfirmDialog")
    }


    private fun startMainActivity(){
        val intent = Intent(this@StarterActivity, MainActivity::class.java)
        // The push URL extra is only added when one was received, through onCreate or onNewIntent.
        pushUrl?.let {
            val bundle = Bundle()
            bundle.putString(PUSH_URL, it)
            intent.putExtras(bundle)
        }
        startActivity(intent)
        Recorder.d("跳转到主页")
        finish()
    }

    private fun userAgreePrivacy() {
        // onCreate reads this flag on later launches to skip the privacy dialog.
        StoreManager.save("is_user_agree", true)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "drc", UMConfigure.DEVICE_TYPE_PHONE, "")
        AppStarter.initLibAfterAgreePrivacy(DCLib.application)
        startMainActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar().init()
        pushUrl = intent.extras?.getString(PUSH_URL)
        // The window icon and background are set before super.onCreate, and this activity sets no
        // content view, so the splash drawable is what is shown.
        window.setIcon(R.drawable.bg_splash)
        window.setBackgroundDrawable(getCompatDrawable(this, R.drawable.bg_splash))
        super.onCreate(savedInstanceState)
        Recorder.d("StarterActivity onCreate")
        ConfigManager.instance.fetConfigs()
        val isUserAgreed = StoreManager.getBoolean("is_user_agree")
        if (isUserAgreed) {
            // Returning false removes the idle handler after it runs, so library setup happens
            // once.
            Looper.getMainLooper().queue.addIdleHandler {
                AppStarter.initLibAfterAgreePrivacy(DCLib.application)
                false
            }
            // 做一个半延迟启动
            delayedStartJob = MainScope().launch {
                delay(500)
                startMainActivity()
            }
        } else {
            privacyDialog.setOnAgreement {
                userAgreePrivacy()
            }
            privacyDialog.setOnDisagreement {
                showQuickDialog()
            }
            privacyDialog.show(supportFragmentManager, "agreement")
        }
    }

    override fun onDestroy() {
        delayedStartJob?.cancel()
        delayedStartJob = null
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    companion object {

        const val PUSH_URL = "push_notification_url"

    }

    private var pushUrl: String? = null

    private var delayedStartJob: Job? = null

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        val bundle = intent.extras
        // A new intent without extras sets pushUrl to null, so only the latest intent's URL is
        // forwarded.
        pushUrl = bundle?.getString(PUSH_URL)
    }
}
