/*
 * A bottom-sheet dialog that shows the RunTrainingFragment.Instance fragment inside frame_content,
 * under a header with a fixed title and a close icon. onViewCreated sets up ImmersionBar before
 * setupView swaps the fragment in and wires the header. onDestroy releases that ImmersionBar state
 * before the base teardown runs.
 */
package cool.dingstock.running.ui.training.user

import android.os.Bundle
import android.view.View

import cool.dingstock.running.common.base.BaseBottomDialogFragment
import cool.dingstock.running.databinding.TrainningDialogUsersBinding
import cool.dingstock.running.ui.tabs.run.training.RunTrainingFragment
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

import app.resources.ColorRes
import app.resources.LayoutRes
import app.resources.ViewIds

import com.gyf.immersionbar.ImmersionBar

/**
 * @ClassName:      UsersTrainingDialog
 */
class UsersTrainingDialog :
    BaseBottomDialogFragment(LayoutRes.trainning_dialog_users, true) {

    private val binding by viewBindingFragment(TrainningDialogUsersBinding::bind)

    private var trainFragment: RunTrainingFragment? = null

    private fun setupView() {
        // The shared RunTrainingFragment.Instance is used on every call, and the reference is kept in
        // trainFragment. The !! below holds because trainFragment was assigned on the line before.
        trainFragment = RunTrainingFragment.Instance
        // replace removes whatever fragment frame_content already holds. commit() only schedules
        // the transaction, so the child fragment appears once the fragment manager runs it.
        this.childFragmentManager.beginTransaction()
            .replace(ViewIds.frame_content, trainFragment!!)
            .commit()

        binding.headerTitle.tvTitle.text = "我的训练"
        binding.headerTitle.iconClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        // This undoes the ImmersionBar.with(this) setup made in onViewCreated, and it runs before
        // super.onDestroy().
        ImmersionBar.destroy(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(ColorRes.color_bg_app).init()
        setupView()
    }
}
