/*
 * Shows a feed card's entry control, either a bare icon or a rounded pill with a label and an
 * optional icon. Inflating attaches the layout to this ConstraintLayout at construction.
 * setupTheme must then be called for each item; it sets the colours first and then decides which
 * views are visible.
 */
package cool.dingstock.running.ui.tabs.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.extension.setBackground
import cool.dingstock.running.data.model.feed.FeedItemData
import cool.dingstock.running.databinding.ViewFeedEntryBinding
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.getCompatColor

class EntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val view: View = LayoutInflater.from(context).inflate(LayoutRes.view_feed_entry, this, true)
    val binding = ViewFeedEntryBinding.bind(view)

    fun setupTheme(item: FeedItemData) {
        // Any colorScheme other than "light", including null, takes this branch: the light icon,
        // text_1 and a half-transparent 0f0f0f pill with 20dp corners.
        if (item.colorScheme != "light") {
            binding.ivEntry.setImageResource(DrawableResources.svg_entry_light)
            binding.tvEntry.setTextColor(context.getCompatColor(ColorRes.text_1))
            binding.layoutEntry.setBackground(
                ColorUtils.withAlpha(context.getCompatColor(ColorRes.color_0f0f0f), 0.5f),
                dpToPx(20, context)
            )
        } else {
            binding.ivEntry.setImageResource(DrawableResources.svg_entry_dark)
            binding.tvEntry.setTextColor(context.getCompatColor(ColorRes.text_5))
            binding.layoutEntry.setBackground(
                ColorUtils.withAlpha(context.getCompatColor(ColorRes.color_a6a6a6), 0.7f),
                dpToPx(20, context)
            )
        }

        // A non-empty btnText hides the bare icon and shows the labelled pill. A null or empty
        // btnText does the reverse.
        if (!item.btnText.isNullOrEmpty()) {
            binding.ivEntry.isVisible = false
            binding.layoutEntry.isVisible = true
            binding.tvEntry.text = item.btnText
            binding.ivWechat.load(item.btnIcon)
        } else {
            binding.ivEntry.isVisible = true
            binding.layoutEntry.isVisible = false
        }

        // This depends only on btnIcon, so ivWechat's visibility is set even when the pill is
        // hidden.
        binding.ivWechat.isVisible = !item.btnIcon.isNullOrEmpty()
    }
}
