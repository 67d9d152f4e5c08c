/*
 * Shows a group's match entries in a vertical list with dividers between rows. It starts with
 * three MatchItemView children and reuses them for each CompetitionGroupEntity passed to
 * setupData. Rows not needed are hidden, extra rows are appended as needed, and each visible row
 * receives the current callBack.
 */
package cool.dingstock.running.ui.club.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources.DrawableResources
import cool.dingstock.running.data.model.community.CompetitionGroupEntity

class MatchListGroupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    var callBack: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawable(DrawableResources.divider_club_height_05)
        setupView()
    }

    private fun setupView() {
        repeat(3) {
            addView(MatchItemView(context))
        }
    }

    fun setupData(data: CompetitionGroupEntity) {
        // An empty list returns before anything changes, so rows from the previous data stay
        // visible as they were.
        if (data.list.isEmpty()) return
        // Hide child views left over beyond the current list size
        if (data.list.size < childCount) {
            // With a list of 1 and 3 children, children 1 and 2 become GONE; they are kept for
            // later reuse rather than removed.
            for (i in data.list.size..(childCount - 1)) {
                getChildAt(i).visibility = View.GONE
            }
        }
        data.list.forEachIndexed { i, entity ->
            val view = getChildAt(i) as MatchItemView? ?: let {
                val itemView = MatchItemView(context)
                addView(itemView)
                itemView
            }
            // The callback is copied into each row only here, so a callBack set after setupData
            // reaches the rows on the next call.
            view.callBack = callBack
            view.visibility = View.VISIBLE
            view.setupData(entity)
        }
    }
}
