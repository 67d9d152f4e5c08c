/*
 * Shows one achievement's detail in an activity styled as a bottom sheet. onCreate first reshapes
 * the window, then reads the achievement id from the intent extras, wires the close handlers, and
 * starts a coroutine that fetches the detail and fills the views through updateData. The close,
 * confirm and outside-tap handlers all call finish, which plays a slide-out-to-bottom animation.
 */
package cool.dingstock.running.ui.achievement

import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import cool.dingstock.running.R
import app.resources.StyleRes

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.data.model.achievement.AchievementDetailEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.AchievementPopBinding
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.ScreenUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.`catch`

class AchievementPop: BaseActivity<AchievementPopBinding>() {
    override val binding: AchievementPopBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AchievementPopBinding.inflate(layoutInflater)
    }
    /**
     * Set in onCreate from the "id" extra before refresh runs, so refresh must not be called
     * earlier.
     */
    private var id : String = ""

    private fun refresh() {
        lifecycleScope.launch {
            // A new repository is built on each call. If the flow fails, its message is shown as a
            // short toast, or the exception text when there is no message, and the views keep what
            // they showed. collectLatest cancels an unfinished updateData if a newer detail
            // arrives, and collection stops with the activity's lifecycle.
            DrcRepository().fetchAchievementDetail(id)
                .catch {
                    showToastShort(it.message ?: it.toString())
                }.collectLatest {
                    updateData(it)
                }
        }
    }

    private fun setupBottomDialog() {
        val window: Window = window
        val layoutParams: WindowManager.LayoutParams = window.attributes
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Because gravity is BOTTOM, this height leaves 80.dpToPx() of the screen uncovered at the
        // top.
        layoutParams.height = ScreenUtils.getScreenHeight(this) - 80.dpToPx()
        // Allows the window to extend outside the screen bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // A transparent background means only the content layout shows, not a window frame;
        // together with the animation below, this makes the activity look like a bottom dialog.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(StyleRes.BottomDialogAnimation)
        // The width and height changes take effect only once the modified attributes are assigned
        // back to the window.
        window.attributes = layoutParams
    }

    private fun setupView() {
        binding.run {
            ivClose.setOnClickListener {
                finish()
            }
            tvConfirm.setOnClickListener {
                finish()
            }
            viewAchievement.updateLayoutParams {
                // Makes the achievement view's height equal to the screen width.
                height = DisplayUtils.getScreenWidth(this@AchievementPop)
            }
            root.setOnClickListener {
                finish()
            }
            // An empty listener makes bgContent clickable, so taps inside the content are consumed
            // instead of reaching root's close handler.
            bgContent.setOnClickListener {}
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit slides down. The 0 means no enter animation for the
        // activity revealed underneath.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomDialog()
        id = intent.extras?.getString("id") ?: ""
        setupView()
        refresh()
    }

    fun updateData(entity: AchievementDetailEntity) {
        binding.tvAchieveTitle.text = entity.achievement.name
        binding.tvPublishBy.text = entity.achievement.publishedBy
        binding.tvDesc.text = entity.achievement.desc
        binding.viewAchievement.setupData(entity.achievement)
    }

}
