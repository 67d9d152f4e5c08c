/*
 * A bottom search dialog delivers its result only when it is dismissed. The keyboard's search
 * action dismisses it, and dismiss passes null for empty text or the trimmed text otherwise.
 */
package cool.dingstock.running.ui.competition.list

import android.content.Context
import android.view.inputmethod.EditorInfo
import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.databinding.DialogLayoutCompetitionSearchBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.competition.dialog.addClearView

class DialogSearch(
    context: Context, val searchListener: (String?) -> Unit,
) : BaseBottomDialog(context, R.layout.dialog_layout_competition_search) {

    private lateinit var viewBinding: DialogLayoutCompetitionSearchBinding

    private fun setupView() {
        viewBinding.run {
            layoutSearch.adaptNavBar()
            edtSearch.addClearView(ivClearName)
            // Returning true consumes the search action; other actions fall through.
            edtSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dismiss()
                    true
                }else {
                    false
                }
            }
        }
    }

    /**
     * Every call reports to searchListener, after the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        // Text of only spaces is not empty, so it is reported as "" after trimming.
        if (viewBinding.edtSearch.text.toString().isEmpty()){
            searchListener.invoke(null)
        } else {
            val result = viewBinding.edtSearch.text.toString().trim()
            searchListener.invoke(result)
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogLayoutCompetitionSearchBinding.bind(popupImplView)
        setupView()
    }

}
