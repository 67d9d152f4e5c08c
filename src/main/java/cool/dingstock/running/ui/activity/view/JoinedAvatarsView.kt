/*
 * Shows a participant count label above an avatar view, or hides the whole row when there are no
 * avatar URLs. The avatar list is forwarded to the avatar view, and setupMore passes a colour on
 * to it afterwards.
 */
package cool.dingstock.running.ui.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.resources.LayoutRes

import cool.dingstock.running.databinding.LayoutJoinedAvatarsBinding

class JoinedAvatarsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private val binding: LayoutJoinedAvatarsBinding
    private val view: View

    init {
        view = LayoutInflater.from(context).inflate(LayoutRes.layout_joined_avatars, this, true)
        binding = LayoutJoinedAvatarsBinding.bind(view)
    }

    fun setupAvatars(avatars: List<String>?){
        if (!avatars.isNullOrEmpty()){
            visibility = View.VISIBLE
            // The label is the list size followed by the fixed suffix, for example "5人参加".
            binding.tvCounts.text = "${avatars.size}人参加"
            // The more indicator is requested only above 12 URLs, so 12 gives false and 13 gives
            // true.
            binding.viewAvatars.setAvatarResources(avatars,avatars.size > 12)
        }else{
            visibility = View.GONE
        }
    }

    fun setupMore(color: Int){
        binding.viewAvatars.updateColor(color)
    }
}
