/*
 * Shows a user's personal bests as a pager of PbItemBinder rows, or a default title and icon when
 * there are none. setupData swaps the default block for the real-data block, attaches the adapter
 * to the pager and gives it the list. Null or empty input leaves the views as they were.
 */
package cool.dingstock.running.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutRes
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.running.data.model.user.UserPbEntity
import cool.dingstock.running.databinding.ProfileViewCardPbInfoBinding

class ProfilePbCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val view =
        LayoutInflater.from(context).inflate(LayoutRes.profile_view_card_pb_info, this, true)
    val binding = ProfileViewCardPbInfoBinding.bind(view)
    /**
     * One adapter is created with the card and handed to the pager whenever data arrives.
     */
    private var dataAdapter = BaseBinderAdapter()
    fun setupData(entities: List<UserPbEntity>?) {
        if (!entities.isNullOrEmpty()) {
            binding.defaultLayout.visibility = GONE
            binding.layoutRealData.visibility = VISIBLE

            binding.vp.adapter = dataAdapter

            dataAdapter.addItemBinder(UserPbEntity::class.java, PbItemBinder())
            dataAdapter.setNewInstance(entities as MutableList<Any>)
            // The dot indicator is attached only for two or more records, so a single record shows
            // no dots.
            if (entities.size > 1) {
                binding.dotsIndicator.attachTo(binding.vp)
            }
        }
    }

    fun setupDefaultData(title: String, imageRes: Int) {
        binding.tvTitle.text = title
        binding.ivDefaultIcon.setImageResource(imageRes)
    }
}
