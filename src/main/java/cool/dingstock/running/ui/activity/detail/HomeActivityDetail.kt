/*
 * Shows the detail screen for one activity, looked up by an id taken from the intent extras.
 * onCreate reads the id, goes full screen, subscribes to the view model's result, wires the
 * scroll-driven app bar fade, and only then starts the fetch. Each result fills the text views,
 * chooses the bottom button's state and sizes the poster background once layout has run. The same
 * view model also feeds the state controller bound to the scroll content. Joining goes through a
 * login check and then a dialog that requires a name and a mobile number before it calls the view
 * model.
 */
package cool.dingstock.running.ui.activity.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lxj.xpopup.core.BasePopupView
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.checkLoginThen
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.activity.ActivityDetailEntity
import cool.dingstock.running.databinding.ActivityHomeDetailBinding
import cool.dingstock.running.ui.competition.dialog.DialogJoinActivity
import cool.dingstock.running.utils.getCompatColor
import com.lxj.xpopup.XPopup
import app.resources.ColorRes
import kotlin.math.min

class HomeActivityDetail : BaseActivity<ActivityHomeDetailBinding>(),
    StateViewDelegate {

    private val viewModel: ActivityDetailVM by viewModels()

    /**
     * Stays empty when the "activityId" extra is missing, and that empty id is then passed to both
     * fetchDetail and joinActivity.
     */
    private var activityId: String = ""
    override val binding: ActivityHomeDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHomeDetailBinding.inflate(layoutInflater)
    }

    override fun setupStateProvider(): ViewStateSource {
        return viewModel
    }

    override fun createStateController(): ViewStateController {
        return ViewStateController.Builder()
            .bind(binding.scrollContent)
            .build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityId = intent.extras?.getString("activityId") ?: ""
        fullScreen(this)
        observeDataChange()
        setupView()
        refresh()
    }

    private fun observeDataChange() {
        viewModel.result.observe(this) {
            with(binding) {
                tvActivityTitle.text = it.name
                tvActivityAddress.text = it.address
                tvActivityDate.text = it.startDate
                ivCreatorAvatar.load(it.club?.avatar)
                tvCreatorName.text = it.club?.name ?: ""
                tvDesc.text = it.description
                tvApplyDate.text = it.applyDate
                setupBtn(it)
                // 如果活动不能报名且无路由，隐藏活动信息布局
                if (it.appliable == false && it.route.isNullOrEmpty()) {
                    layoutActivityInfo.visibility = View.GONE
                } else {
                    layoutActivityInfo.visibility = View.VISIBLE
                    // 如果报名时间为空，隐藏报名时间
                    layoutDate.visibility = if (it.applyDate.isEmpty()) View.GONE else View.VISIBLE
                }
                // Posting defers the work until after the next layout pass, so the content height
                // reflects the texts and visibilities just set above.
                layoutRealContent.post {
                    setupBgView(it.posterUrl, layoutRealContent.height)
                }
                layoutJoined.setupAvatars(it.joinAvatars)
            }
        }
    }

    private fun refresh() {
        viewModel.fetchDetail(activityId)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    private fun setupView() {
        setupBgView()
    }

    fun setupBgView() {
        binding.scrollContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha = (scrollY * 1F / dpToPx(200, this@HomeActivityDetail))
            binding.appBar.changeAlpha(min(alpha, 1F))
        }
    }

    /**
     * Posts again and reads the content layout's height at that moment, then passes it with the
     * activity lifecycle to the background view.
     */
    fun setupBgView(url: Any, targetHeight: Int) {
        binding.layoutRealContent.post {
            binding.drcBg.setupBitmap(url, lifecycle, binding.layoutRealContent.height)
        }
    }

    /**
     * The checks run in order and the first match returns, so a non-empty signedUp wins even when
     * memberOnly is true.
     */
    fun setupBtn(data: ActivityDetailEntity) {
        with(binding.btnBottom) {
            val tv = this.binding.tvBtn
            visibility = View.VISIBLE
            //  已报名，有签到码
            if (!data.signedUp.isNullOrEmpty()) {
                // Sign-in reuses joinActivity, so it opens the same login check and name/mobile
                // dialog as signing up.
                tv.text = "签到"
                tv.isEnabled = true
                tv.setOnClickListener {
                    joinActivity()
                }
                return
            }
            // 仅跑团成员可以报名
            if (data.memberOnly == true) {
                tv.text = "仅限跑团成员报名"
                tv.isEnabled = false
                return
            }
            //  不是手动报名，有外部路由
            if (data.appliable != true && !data.detailRoute.isNullOrEmpty()) {
                tv.text = "查看详情"
                tv.isEnabled = true
                tv.setOnClickListener {
                    // The non-null assertion holds because the condition above already checked
                    // that detailRoute is not null or empty.
                    AppRoute.startApp(data.detailRoute!!)
                }
                return
            }
            //  不是手动报名 没路由  隐藏
            if (data.appliable != true && data.detailRoute.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }

            //  可报名且在报名时间内
            if (data.appliable == true && System.currentTimeMillis() in data.applyStart..data.applyEnd) {
                tv.text = "报名参加"
                tv.isEnabled = true
                tv.setOnClickListener {
                    joinActivity()
                }
                return
            }
            //  可报名但不在报名时间内，隐藏按钮
            if (data.appliable == true && System.currentTimeMillis() !in data.applyStart..data.applyEnd) {
                // The whole button is hidden; it is made visible again at the top for later results.
                visibility = View.GONE
                return
            }

            //  默认 查看详情
            tv.text = "查看详情"
            tv.isEnabled = true
        }
    }

    private fun joinActivity() {
        checkLoginThen {
            // The popup's navigation bar takes the app background color, so the system bar matches
            // the screen behind the dialog.
            XPopup.Builder(this).navigationBarColor(
                getCompatColor(
                    this, ColorRes.color_bg_app
                )
            ).asCustom(
                DialogJoinActivity(
                    this
                ) { popupView: BasePopupView, name: String, mobile: String ->
                    if (name.isEmpty()) {
                        // Returning before dismiss means this callback leaves the popup open, so
                        // the user can fill in the missing field.
                        ToastUtil.shortMsg("请输入姓名")
                        return@DialogJoinActivity
                    }
                    if (mobile.isEmpty()) {
                        ToastUtil.shortMsg("请输入手机号")
                        return@DialogJoinActivity
                    }
                    popupView.dismiss()
                    // The loading indicator appears before the request is sent, and the request
                    // uses the activity id read in onCreate.
                    showLoading(this, "报名中")
                    viewModel.joinActivity(this.activityId, name, mobile)
                }
            ).show()
        }
    }
}
