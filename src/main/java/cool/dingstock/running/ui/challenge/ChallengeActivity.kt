/*
 * Shows a challenge's detail screen in full-screen mode. onCreate reads the challenge id from the
 * intent, attaches the result observer and the scroll listener, then has the view model fetch the
 * detail. Each result is handed to every section view and to the bottom button. The button's join
 * flow checks login first, shows loading, error or success dialogs, then fetches the detail again
 * so the observer redraws the page with the new state.
 */
package cool.dingstock.running.ui.challenge

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.route.checkLoginThen
import cool.dingstock.running.common.state.ILoadingDialogProvider
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.databinding.ActivityChallengeDetailBinding
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor

import app.resources.ColorRes

import kotlin.math.min

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChallengeActivity : BaseActivity<ActivityChallengeDetailBinding>(), StateViewDelegate {

    /**
     * Built once under a lock on first access, because the state controller and the views all read
     * the same binding.
     */
    override val binding: ActivityChallengeDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityChallengeDetailBinding.inflate(layoutInflater)
    }

    override fun createStateController(): ViewStateController {
        return ViewStateController.Builder().bind(binding.scrollContent).build()
    }

    override fun setupStateProvider(): ViewStateSource {
        return viewModel
    }

    /**
     * The view model serves as both the data source and the page's view state source in
     * setupStateProvider.
     */
    private val viewModel by viewModels<ChallengeViewModel>()

    private var activityId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, an empty id is still passed to setupChallengeId and fetched.
        activityId = this.intent.extras?.getString("id") ?: ""
        fullScreen()
        // The observer and listeners are attached before refresh starts the first fetch.
        observeDataChange()
        setupView()
        refresh()
    }

    private fun joinActivity() {
        checkLoginThen {
            lifecycleScope.launch {
                viewModel.joinChallenge()
                    .onStart {
                        showLoading()
                    }
                    .catch { e ->
                        showErr(e.message ?: "")
                    }
                    .collectLatest {
                        showSuccess("加入挑战成功")
                        // Refetching makes the observer rebuild the bottom button from the updated
                        // status.
                        viewModel.fetchDetail()
                    }
            }
        }
    }

    private fun observeDataChange() {
        viewModel.result.observe(this) {
            // A null color falls back to a fixed default hex color.
            updateBgInfo(it.imageUrl, it.color ?: "#62A22E")
            binding.viewWinner.setupData(it)
            binding.viewTitle.setupData(it)
            binding.viewCreator.setupData(it)
            binding.viewJoined.setupData(it)
            binding.viewAward.setupData(it)
            binding.viewDesc.setupData(it)
            binding.viewTarget.setupData(it)
            setupBottomBtn(it)
        }
    }

    private fun refresh() {
        viewModel.setupChallengeId(activityId)
        viewModel.fetchDetail()
    }

    private fun setupBottomBtn(data: ChallengeDetailEntity) {
        binding.btnBottom.visibility = View.VISIBLE
        binding.btnBottom.binding.tvBtn.text = data.btnText
        // Status 1 enables the button and binds the join click. Status 2 only disables it and
        // keeps whatever text color it already had. Any other status disables it and sets the
        // text_1 color.
        when (data.btnStatus()) {
            // 可点击加入挑战
            1 -> {
                binding.btnBottom.binding.tvBtn.isEnabled = true
                binding.btnBottom.binding.tvBtn.setTextColor(
                    getCompatColor(
                        baseContext,
                        ColorRes.color_262d35
                    )
                )
                binding.btnBottom.binding.tvBtn.setOnClickListener {
                    joinActivity()
                }
            }
            2 -> {
                binding.btnBottom.binding.tvBtn.isEnabled = false
            }
            else -> {
                binding.btnBottom.binding.tvBtn.isEnabled = false
                binding.btnBottom.binding.tvBtn.setTextColor(
                    getCompatColor(
                        this.baseContext,
                        ColorRes.text_1
                    )
                )
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    private fun setupView() {
        setupBgView()
        binding.scrollContent.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            //滑动时渐变标题栏透明度
            val per = scrollY * 1.0f / dpToPx(200, this)
            binding.appBar.changeAlpha(min(per, 1f))
            // The background moves up with the content only below 2000 px of scroll. Past that it
            // stays at its last offset.
            if (scrollY < 2000) {
                binding.drcBg.translationY = -scrollY.toFloat()
            }
        }
    }


    private fun updateBgInfo(url: String, color: String) {
        binding.drcBg.layoutParams = binding.drcBg.layoutParams.apply {
            // Twice the screen height, replacing the 4/3-of-width height set in setupBgView once
            // data arrives.
            height = (DisplayUtils.getScreenHeight(this@ChallengeActivity) * 2)
        }
        binding.drcBg.setupBgColor(color)
        binding.drcBg.hideMask()
        binding.drcBg.setupBitmap(url)
    }

    /**
     * 背景高度固定为屏幕宽度的 4/3
     */
    fun setupBgView() {
        //固定background大小
        binding.drcBg.layoutParams = binding.drcBg.layoutParams.apply {
            // For a width of 1080 px this gives 1440 px. The 3f keeps the division in floating
            // point.
            height = (ScreenUtils.getScreenWidth(this@ChallengeActivity) * (4 / 3f)).toInt()
        }
        binding.viewTranslate.layoutParams = binding.viewTranslate.layoutParams.apply {
            // For a width of 1080 px, 1080 × 4/7 ≈ 617.1, which truncates to 617 px.
            height = (ScreenUtils.getScreenWidth(this@ChallengeActivity) * (4 / 7f)).toInt()
        }
    }

    /**
     * Forwards the color string unchanged. With no argument it passes the empty-string default.
     */
    fun setupBgColor(color: String = "") {
        binding.drcBg.setupBgColor(color)
    }
}
