/*
 * Lays out avatar views as overlapping, horizontally centred rows of up to six, with an optional
 * "more" indicator placed after the last avatar. A setter first clears the child views, records
 * the URLs, creates one ClippedAvatarView per shown URL, starts an asynchronous image load for
 * each and then requests layout. onMeasure and onLayout derive the row split only from
 * avatarImageViews and moreIndicatorView. Children are stored in row order, and any slot left
 * after the avatars goes to the indicator.
 */
package cool.dingstock.running.ui.activity.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import app.resources.DrawableResources

import coil3.BitmapImage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest

import cool.dingstock.running.ui.challenge.view.AvatarMoreView
import cool.dingstock.running.ui.challenge.view.ClippedAvatarView
import cool.dingstock.running.utils.Log

import androidx.appcompat.content.res.AppCompatResources

class StackedAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "StackedAvatarView"
    }

    private val avatarSize = 36.dpToPx().toInt()
    /**
     * Each avatar starts avatarSize - overlapOffset = 21dp after the previous one, so neighbours
     * overlap by 15dp.
     */
    private val overlapOffset = 15.dpToPx().toInt()
    private val maxAvatarsPerRow = 6
    private val rowSpacing = 4.dpToPx().toInt()

    private val avatarImageViews = mutableListOf<ClippedAvatarView>()
    private var moreIndicatorView: AvatarMoreView? = null
    /**
     * Holds every URL given to the last setter, including ones with no view, so getAvatarCount can
     * exceed the number shown.
     */
    private val avatarUrls = mutableListOf<String>()

    private fun createAvatarImageView(isLastInRow: Boolean, row: Int, position: Int): ClippedAvatarView {
        // The last argument is !isLastInRow, so only the final avatar of a row is built with
        // false.
        return ClippedAvatarView(context, null, 0, !isLastInRow).apply {
            layoutParams = LayoutParams(avatarSize, avatarSize)
        }
    }

    /**
     * Multiplies by screen density; for example, 36dp at density 3 is 108 px.
     */
    private fun Int.dpToPx(): Float = this * context.resources.displayMetrics.density

    private fun loadAvatarImage(url: String, imageView: ClippedAvatarView) {
        // Loads are queued asynchronously. A success is shown only when the result is a
        // BitmapImage, and an error shows the default drawable instead. A callback can still
        // arrive after clearAvatars has removed its view.
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(
                onSuccess = { result ->
                    if (result is BitmapImage) {
                        imageView.setImageBitmap(result.bitmap)
                    }
                },
                onError = { error ->
                    imageView.setImageDrawable(AppCompatResources.getDrawable(context, DrawableResources.svg_image_default))
                }
            )
            .build()
        
        SingletonImageLoader.get(context).enqueue(request)
    }

    /**
     * avatarUrls is left untouched here; the setters clear it themselves.
     */
    fun clearAvatars() {
        avatarImageViews.forEach { removeView(it) }
        avatarImageViews.clear()
        moreIndicatorView?.let { removeView(it) }
        moreIndicatorView = null
        requestLayout()
    }

    fun getAvatarCount(): Int = avatarUrls.size

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalAvatars = avatarImageViews.size + (if (moreIndicatorView != null) 1 else 0)
        val firstRowCount = minOf(totalAvatars, maxAvatarsPerRow)
        val secondRowCount = totalAvatars - firstRowCount

        val firstRowWidth = if (firstRowCount > 0) {
            // With 6 avatars at density 3, the row is 108 + 5 × 63 = 423 px wide.
            avatarSize + (firstRowCount - 1) * (avatarSize - overlapOffset)
        } else 0

        val secondRowWidth = if (secondRowCount > 0) {
            avatarSize + (secondRowCount - 1) * (avatarSize - overlapOffset)
        } else 0

        val totalWidth = maxOf(firstRowWidth, secondRowWidth)
        // More than six children need two rows, for example 2 × 108 + 12 = 228 px at density 3.
        val totalHeight = if (totalAvatars <= maxAvatarsPerRow) avatarSize else 2 * avatarSize + rowSpacing
        setMeasuredDimension(
            resolveSize(totalWidth, widthMeasureSpec),
            resolveSize(totalHeight, heightMeasureSpec)
        )

        avatarImageViews.forEach { imageView ->
            imageView.measure(
                MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY)
            )
        }

        moreIndicatorView?.measure(
            MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Repeats the row arithmetic from onMeasure, so both methods must be changed together.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val totalAvatars = avatarImageViews.size + (if (moreIndicatorView != null) 1 else 0)
        val firstRowCount = minOf(totalAvatars, maxAvatarsPerRow)
        val secondRowCount = totalAvatars - firstRowCount

        val firstRowWidth = if (firstRowCount > 0) {
            avatarSize + (firstRowCount - 1) * (avatarSize - overlapOffset)
        } else 0

        val secondRowWidth = if (secondRowCount > 0) {
            avatarSize + (secondRowCount - 1) * (avatarSize - overlapOffset)
        } else 0

        // Rows are centred in the actual width; for example, width 500 with a 423 px row starts at
        // 38. A row wider than the view gets a negative start.
        val startLeftFirstRow = (width - firstRowWidth) / 2
        val startLeftSecondRow = (width - secondRowWidth) / 2

        var currentIndex = 0
        // currentIndex walks the avatars in order. Once they run out, the remaining slot is given
        // to the indicator.
        repeat(firstRowCount) { index ->
            if (currentIndex < avatarImageViews.size) {
                val avatarImageView = avatarImageViews[currentIndex]
                val left = startLeftFirstRow + index * (avatarSize - overlapOffset)
                avatarImageView.layout(left, 0, left + avatarSize, avatarSize)
                currentIndex++
            } else {
                moreIndicatorView?.let { moreView ->
                    val left = startLeftFirstRow + index * (avatarSize - overlapOffset)
                    moreView.layout(left, 0, left + avatarSize, avatarSize)
                }
            }
        }

        repeat(secondRowCount) { index ->
            if (currentIndex < avatarImageViews.size) {
                val avatarImageView = avatarImageViews[currentIndex]
                val left = startLeftSecondRow + index * (avatarSize - overlapOffset)
                val top = avatarSize + rowSpacing
                avatarImageView.layout(left, top, left + avatarSize, top + avatarSize)
                currentIndex++
            } else {
                moreIndicatorView?.let { moreView ->
                    val left = startLeftSecondRow + index * (avatarSize - overlapOffset)
                    val top = avatarSize + rowSpacing
                    moreView.layout(left, top, left + avatarSize, top + avatarSize)
                }
            }
        }
    }

    fun setAvatarResources(resourceIds: List<String>, needMoreIndicator: Boolean) {
        clearAvatars()
        avatarUrls.clear()
        avatarUrls.addAll(resourceIds)

        val avatarsInFirstRow = minOf(avatarUrls.size, maxAvatarsPerRow)
        // With the indicator, six second-row slots are allowed. Without it, the second row is
        // capped at six, so 15 URLs show only 12 avatars.
        val avatarsInSecondRow = if (avatarUrls.size > maxAvatarsPerRow) {
            if (needMoreIndicator) {
                maxAvatarsPerRow
            } else {
                minOf(avatarUrls.size - maxAvatarsPerRow, maxAvatarsPerRow)
            }
        } else {
            0
        }

        // 添加第一行的头像
        repeat(avatarsInFirstRow) { index ->
            val isLastInRow = index == avatarsInFirstRow - 1
            val imageView = createAvatarImageView(isLastInRow, 0, index)
            avatarImageViews.add(imageView)
            addView(imageView)
            loadAvatarImage(avatarUrls[index], imageView)
        }

        // 添加第二行的头像（如果有）
        repeat(avatarsInSecondRow) { index ->
            val actualIndex = maxAvatarsPerRow + index
            // This guard matters when the indicator forces six slots but fewer URLs remain; for
            // example, 8 URLs create only 2 second-row views.
            if (actualIndex < avatarUrls.size) {
                // With the indicator present, no second-row avatar counts as last, since the
                // indicator follows it.
                val isLastInRow = index == avatarsInSecondRow - 1 && !needMoreIndicator
                val imageView = createAvatarImageView(isLastInRow, 1, index)
                avatarImageViews.add(imageView)
                addView(imageView)
                loadAvatarImage(avatarUrls[actualIndex], imageView)
            }
        }

        if (needMoreIndicator) {
            Log.d(TAG, "showMore View")
            // A new indicator is created on each call because clearAvatars drops the old one. Its
            // colour must be set again through updateColor.
            val moreView = AvatarMoreView(context)
            moreIndicatorView = moreView
            addView(moreView)
        }

        requestLayout()
    }

    /**
     * Every URL gets a view with no cap, but onLayout still puts any children beyond six onto a
     * second row.
     */
    fun setAvatarResourcesSingleLine(resourceIds: List<String>) {
        clearAvatars()
        this@StackedAvatarView.avatarUrls.clear()
        this@StackedAvatarView.avatarUrls.addAll(resourceIds)

        repeat(resourceIds.size) { i ->
            val isLastInRow = (i == resourceIds.size - 1)
            val imageView = createAvatarImageView(isLastInRow, 0, i)
            avatarImageViews.add(imageView)
            addView(imageView)
            loadAvatarImage(this.avatarUrls[i], imageView) // Load image using URL
        }

        requestLayout()
    }

    fun updateColor(@ColorInt color:Int){
        // Does nothing unless setAvatarResources has just created an indicator.
        moreIndicatorView?.setupData(color)
    }
    inner class MaskedMoreView(context: Context) : AppCompatImageView(context) {
        private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            setImageResource(DrawableResources.svg_overlay)
        }

    }
}
