/*
 * Hosts the five main tabs in the paged container fmContent, whose pages come from fragmentList,
 * with a tab bar selecting which page is shown. Tab changes come from tab bar clicks, from
 * MainViewModel.tabSelectLiveData and from a "logout" EventBus message, and all of them go through
 * changeContent, which applies each tab's login rule. onCreate sets up the views, observers and
 * insets, routes a pending push URL and pre-verifies login. The first time the window gains focus,
 * it schedules the update prompt and an invite route.
 */
package cool.dingstock.running.ui.main

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import app.resources.ColorRes
import com.gyf.immersionbar.ImmersionBar
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.databinding.ActivityMainBinding
import cool.dingstock.running.helper.login.LoginHelper
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.club.ClubFragment
import cool.dingstock.running.ui.profile.ProfileFragment
import cool.dingstock.running.ui.record.RecordFragment
import cool.dingstock.running.ui.tabs.feed.FeedFragment
import cool.dingstock.running.ui.tabs.run.RunFragment
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.launch.Recorder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Inflated once, on first access. The binding override below returns this same instance, so
     * every access sees the same views.
     */
    private val mainBinding: ActivityMainBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private val vm: MainViewModel by viewModels()
    /**
     * Stays true until the window first gains focus, and guards the one-time launch popups in
     * onWindowFocusChanged.
     */
    private var isFirst: Boolean = true
    /**
     * Holds the delayed first-focus job so onDestroy can cancel it if the activity ends during the
     * delay.
     */
    private var focusJob: Job? = null
    /**
     * The order must match MainTab ordinals, because changeContent uses tab.ordinal as the page
     * index: Home→FeedFragment at 0, Club at 1, Run at 2, Advance→RecordFragment at 3, Profile at
     * 4.
     */
    val fragmentList: List<Fragment> =
        listOf(FeedFragment.instance(),ClubFragment.instance(), RunFragment.instance(), RecordFragment.instance(),ProfileFragment.instance())
    private val fragmentAdapter = MainViewPagerAdapter(supportFragmentManager,fragmentList)

    private fun changeContent(tab: MainTab) {
        // For login-only tabs (Advance, Profile) with no user, this opens the login flow and
        // returns early, so the tab bar and page stay on the previous tab.
        if(tab.needLogin && UserManager.getUser() == null){
            LoginHelper.showLogin(this);
            return
        }

        binding.tabHome.setSelectedState(tab == MainTab.Home)
        binding.tabRun.setSelectedState(tab == MainTab.Run)
        binding.tabProfile.setSelectedState(tab == MainTab.Profile)
        binding.tabClub.setSelectedState(tab == MainTab.Club)
        binding.tabAdvance.setSelectedState(tab == MainTab.Advance)

        // Switches pages without animation. For example, Run has ordinal 2, so page 2
        // (RunFragment) is shown.
        binding.fmContent.setCurrentItem(tab.ordinal,false)
    }

    private fun initBundle() {
        // Only a non-empty push_notification_url extra is routed; a missing extra or an empty
        // string does nothing.
        intent.extras?.getString("push_notification_url")?.let {
            if (it.isEmpty()) return
            MainScope().launch {
                // Routing happens one second after onCreate, not immediately.
                delay(1000)
                AppRoute.startApp(it)
            }
        }
    }

    private fun observerDataChange() {
        vm.tabSelectLiveData.observe(this) {
            changeContent(it)
        }
    }

    private fun setupEdge() {
        // Pads the tab bar by the system bar insets on all four sides and returns the insets
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.tabBar) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                    left = systemBars.left,
                    top = systemBars.top,
                    right = systemBars.right,
                    bottom = systemBars.bottom,
            )
            insets
        }
    }

    private fun setupView() {
        binding.tabClub.setOnClickListener {
            changeContent(MainTab.Club)
        }

        binding.tabAdvance.setOnClickListener {
            changeContent(MainTab.Advance)
        }

        binding.tabHome.setOnClickListener {
            changeContent(MainTab.Home)
        }

        binding.tabRun.setOnClickListener {
            changeContent(MainTab.Run)
        }

        binding.tabProfile.setOnClickListener {
            changeContent(MainTab.Profile)
        }

        binding.fmContent.forbidScroll(true)
        binding.fmContent.adapter = fragmentAdapter
        // With five pages, a limit of 5 keeps every page alive once created instead of rebuilding
        // it on tab switches.
        binding.fmContent.offscreenPageLimit = 5

        // Run is the starting tab, and because it needs no login, the early return in
        // changeContent cannot block it.
        changeContent(MainTab.Run)
    }

    // 做一些预判断
    fun doSomeThing(){
        //先预验证
        if (UserManager.getUser() == null) {
            LoginHelper.preVerify()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Recorder.d("main onCreate")

        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(ColorRes.color_bg_app).init()
        // This registration pairs with the unregister in onDestroy and lets userLogout receive
        // posted String events.
        EventBus.getDefault().register(this)

        setupView()
        observerDataChange()
        setupEdge()
        initBundle()
        doSomeThing()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        focusJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        Log.d("MainActivity", "onStart")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the first focus gain runs the popups; later focus changes go to super.
        if (isFirst && hasFocus) {
            focusJob = MainScope().launch {
                // After 800 ms, this checks the forced update prompt. Then, if the invite_code
                // flag is not stored as true, it opens the invite route when the config enables
                // testingInvitation and ConfigManager is not reviewing.
                delay(800)
                AppPopManager.checkAppLaunchedPopWindow(this@MainActivity)
                if (!StoreManager.getBoolean("invite_code", false)) {
                    // A missing config counts as no invitation.
                    val invite = ConfigManager.instance.appConfig?.testingInvitation ?: false
                    if (invite && !ConfigManager.instance.isReviewing()) {
                        AppRoute.startApp("drc/invite".toRoute())
                    }
                }
            }
            // Cleared right after the launch, so repeated focus events cannot queue a second job.
            isFirst = false
        } else {
            super.onWindowFocusChanged(hasFocus)
        }

    }

    override val binding: ActivityMainBinding
        get() = mainBinding

    /**
     * 用户更新事件，为了监听用户退出登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userLogout(msg: String) {
        // Any other String message on the bus is ignored.
        if (msg == "logout") {
            //主动退出登录的时候，需要跳回到跑步tab
            changeContent(MainTab.Run)
        }
    }


}
