/*
 * Shows the share card's header: the user's avatar and nickname, a workout start string, and a
 * toggle to hide the map. Each click flips isHideMap, sets the icon's selected state to the
 * opposite of that flag, and reports the new value through onHideMapCallback. hideSwitchBtn and
 * showSwitchBtn let the owner remove the toggle for a capture and then put it back.
 */
package cool.dingstock.running.ui.workout.share.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.common.extension.loadAvatar
import cool.dingstock.running.databinding.LayoutWorkoutShareTopBinding
import cool.dingstock.running.mananger.UserManager

import cool.dingstock.running.R

class WorkoutShareTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = View.inflate(context, R.layout.layout_workout_share_top, this)

    private val binding: LayoutWorkoutShareTopBinding = LayoutWorkoutShareTopBinding.bind(view)

    /**
     * Starts false, so the map begins shown and the icon begins selected.
     */
    private var isHideMap = false

    /**
     * The owner sets this. While it is null, clicks only change the icon.
     */
    var onHideMapCallback: ((Boolean) -> Unit)? = null

    init {
        setupView()
    }

    private fun setupView() {
        binding.layoutHideMap.setOnClickListener {
            isHideMap = !isHideMap
            // Selected means the map is visible, so the icon state is the inverse of the hide
            // flag.
            binding.ivHideMap.isSelected = !isHideMap
            onHideMapCallback?.invoke(isHideMap)
        }

        binding.ivHideMap.isSelected = !isHideMap
    }

    fun hideSwitchBtn() {
        binding.layoutHideMap.visibility = View.GONE
    }

    fun showSwitchBtn() {
        binding.layoutHideMap.visibility = View.VISIBLE
    }

    fun updateData(string: String) {
        // Without a current user, the avatar loader gets an empty string and the nickname is set
        // to null.
        binding.userAvatar.loadAvatar(UserManager.getUser()?.avatar ?: "")
        binding.tvUserNickname.text = UserManager.getUser()?.username
        binding.tvWorkoutStart.text = string
    }
}
