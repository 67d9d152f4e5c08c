/*
 * Shows who started a challenge by passing the sponsor avatar URL to load and showing the sponsor
 * name with a fixed suffix.
 */
package cool.dingstock.running.ui.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.databinding.ChallengeViewLayoutCreatorBinding

import app.resources.LayoutRes

class ChallengeViewCreator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.challenge_view_layout_creator, this, true)
    val binding = ChallengeViewLayoutCreatorBinding.bind(view)

    fun setupData(entity: ChallengeDetailEntity) {
        binding.ivCreatorAvatar.load(entity.sponsorAvatar)
        // The suffix is joined directly after the sponsor name with no separator, and the result
        // replaces any earlier text.
        binding.tvCreatorName.text = entity.sponsor + "发起"
    }

}
