/*
 * Shows a challenge's name and its date line, and hides the date view when the date text is empty.
 */
package cool.dingstock.running.ui.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.databinding.ChallengeViewLayoutTitleBinding

import app.resources.LayoutRes

class ChallengeViewTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.challenge_view_layout_title, this, true)
    val binding = ChallengeViewLayoutTitleBinding.bind(view)

    fun setupData(entity: ChallengeDetailEntity) {
        binding.tvTitle.text = entity.getName()
        binding.tvDate.text = entity.niceData()
        // niceData() is called a second time here; an empty result sets GONE and any other string
        // sets VISIBLE, so a reused view shows the date again once one exists.
        binding.tvDate.visibility = if (entity.niceData().isEmpty()) GONE else VISIBLE
    }


}
