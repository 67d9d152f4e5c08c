/*
 * Bottom dialog that only gives its layout to the base class and a tag for showing it.
 */
package cool.dingstock.running.ui.inrun.dialog

import app.resources.LayoutRes
import cool.dingstock.running.common.base.BaseBottomDialogFragment

class ChooseRunTypeDialog : BaseBottomDialogFragment(layoutId = LayoutRes.run_dialog_type) {
    companion object {
        const val TAG="ChooseRunTypeDialog"
    }
}
