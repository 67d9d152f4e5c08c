/*
 * A ConstraintLayout that inflates the group item layout into itself when constructed and exposes
 * the resulting view binding to its owner.
 */
package cool.dingstock.running.ui.training.create.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.LayoutRes

import cool.dingstock.running.databinding.TrainViewCreateGroupItemBinding
import cool.dingstock.running.ui.training.create.data.CreateGroupEntity

class TrainCreateGroupView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as root with attachToRoot true adds the layout's views as children of this
     * view, and the returned view is this layout itself.
     */
    private val view =
            LayoutInflater.from(context).inflate(LayoutRes.train_view_create_group_item, this, true)
    /**
     * Public, so the owner can reach the child views directly.
     */
    val binding = TrainViewCreateGroupItemBinding.bind(view)

    fun setupData(entity: CreateGroupEntity) {

    }
}
