/*
 * Renders one personal-best record as a row in a BaseBinderAdapter list. onCreateViewBinding
 * inflates the row layout. convert then fills in the record's name, creation date and display
 * value, and makes the whole row open the workout detail route for that record's workout id.
 */
package cool.dingstock.running.ui.profile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.therouter.TheRouter
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.user.UserPbEntity
import cool.dingstock.running.databinding.LayoutItemPbInfoBinding

class PbItemBinder: QuickViewBindingItemBinder<UserPbEntity, LayoutItemPbInfoBinding>() {

    override fun convert(
        holder: BinderVBHolder<LayoutItemPbInfoBinding>,
        data: UserPbEntity
    ) {
        holder.viewBinding.tvPbTitle.text = data.name
        // Only the date part of the creation time is shown, with slashes between year, month and
        // day.
        holder.viewBinding.tvPbStart.text = data.createdAt.formatTime("yyyy/MM/dd")
        holder.viewBinding.tvPbGradle.text = data.valueDisplay

        holder.viewBinding.root.setOnClickListener {
            // Each bind replaces the row's listener, so a recycled row opens the workout of the
            // record it currently shows.
            TheRouter.build("workout/detail".toRoute()).withString("id", data.workoutId).navigation(context)
        }
    }

    /**
     * attachToParent is false because the list adds the holder's view to the parent itself.
     */
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutItemPbInfoBinding = LayoutItemPbInfoBinding.inflate(layoutInflater, parent, false)
}
