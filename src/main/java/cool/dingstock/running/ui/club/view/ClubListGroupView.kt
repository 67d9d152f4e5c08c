/*
 * Stacks club or competition rows vertically with a divider between them, and starts with three
 * prebuilt club rows. One setupData overload reuses club rows by position and appends more when
 * the list is longer. The other finds or creates competition rows keyed by their entity. Set
 * callBack before either call, since it is copied into each row while the rows are filled.
 */
package cool.dingstock.running.ui.club.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources.DrawableResources
import cool.dingstock.running.data.model.community.ClubGroupEntity
import cool.dingstock.running.data.model.community.CommunityClubEntity
import cool.dingstock.running.data.model.community.CompetitionGroupEntity

class ClubListGroupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawable(DrawableResources.divider_club_height_05)
        setupView()
    }

    var callBack: (() -> Unit)? = null

    private fun setupView() {
        repeat(3) {
            val itemView = RunClubItemView(context = context)
            addView(itemView)
        }
    }

    fun setupData(data: CompetitionGroupEntity) {
        // Every child is hidden first, so rows whose entity is missing from the new list stay out
        // of view.
        for (childIndex in 0 until childCount) {
            getChildAt(childIndex).visibility = View.GONE
        }
        data.list.forEachIndexed { index, entity ->
            var view = findViewWithTag<MatchItemView>(entity)
            if (view == null) {
                view = MatchItemView(context)
                view.tag = entity
                addView(view)
            }
            view.callBack = callBack
            view.visibility = View.VISIBLE
            view.setupData(entity)
        }
    }

    fun setupData(data: ClubGroupEntity) {
        // An empty list changes nothing and leaves the previous rows as they were.
        if (data.list.isNotEmpty()) {
            // Hide item views beyond the number of clubs
            if (data.list.size < childCount) {
                // For example, 2 clubs with 3 children hides index 2, while 5 clubs with 3
                // children creates rows for indexes 3 and 4 below.
                for (index in data.list.size..childCount - 1) {
                    getChildAt(index).visibility = View.GONE
                }
            }
            data.list.forEachIndexed { index: Int, clubEntity: CommunityClubEntity ->
                val itemView = getChildAt(index) as RunClubItemView? ?: RunClubItemView(context).apply {
                    tag = clubEntity.id
                    this@ClubListGroupView.addView(this)
                }
                itemView.callBack = this.callBack
                itemView.visibility = View.VISIBLE
                itemView.setupData(clubEntity)
            }
        }
    }
}
