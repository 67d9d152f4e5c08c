/*
 * A bottom dialog with privacy and segment toggles, each initialised from its constructor state.
 * Each toggle's checked callback marks its setting as changed once it reports a value different
 * from its initial state. Confirm sends the current state of each marked toggle to its callback,
 * then dismisses.
 */
package cool.dingstock.running.ui.workout.dialog

import android.content.Context

import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.databinding.WorkoutLayoutDialogMapLayerBinding

import app.resources.LayoutRes

class MapLayerDialog constructor(
  var mContext: Context,
  var privacyInitState: Boolean = false,
  var segmentInitState: Boolean = false,
  var privacyCallback: ((Boolean) -> Unit)? = null,
  var segmentCallback: ((Boolean) -> Unit)? = null
) : BaseBottomDialog(mContext, LayoutRes.workout_layout_dialog_map_layer) {

  private lateinit var binding: WorkoutLayoutDialogMapLayerBinding
  /**
   * These flags are only ever set to true. A toggle switched away and back still reports its
   * original value on confirm.
   */
  private var hasChangePrivacySetting = false
  private var hasChangeSegmentSetting = false

  private fun setupView() {

    binding.tvConfirm.setOnClickListener {
      if (hasChangePrivacySetting) {
        privacyCallback?.invoke(binding.viewPrivacy.getCheckState())
      }

      if (hasChangeSegmentSetting) {
        segmentCallback?.invoke(binding.viewSegment.getCheckState())
      }
      dismiss()
    }

    binding.viewPrivacy.addCheckedCallback {
      if (it != privacyInitState) {
        hasChangePrivacySetting = true
      }
    }
    binding.viewSegment.addCheckedCallback {
      if (it != segmentInitState) {
        hasChangeSegmentSetting = true
      }
    }

    // These calls run after the callbacks are attached. Because they pass the initial states, any
    // callback they trigger leaves both flags false.
    binding.viewPrivacy.changeCheckState(privacyInitState)
    binding.viewSegment.changeCheckState(segmentInitState)
  }


  override fun onCreate() {
    super.onCreate()
    binding = WorkoutLayoutDialogMapLayerBinding.bind(popupImplView)
    setupView()
  }
}
