/*
 * Renders the club banner header: a cover image that fades into the app background under a
 * gradient mask, plus an avatar, name, description, address and a detail button. The mask is built
 * once in init. setupData rebinds the texts, visibilities, click route and avatar load every time
 * it is called. Each text view, and the avatar, is shown only when its source string is non-empty.
 */
package cool.dingstock.running.ui.club.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DrawableResources
import app.resources.LayoutRes
import coil3.Image
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.target.Target
import cool.dingstock.running.base.R
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.community.ClubBannerEntity
import cool.dingstock.running.databinding.ClubViewTopDetailBinding
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.createGradientDrawable
import cool.dingstock.running.utils.getCompatColor

/**
 * @desc： 跑团头部视图
 */
class ClubTopDetailView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflating with attachToRoot true adds the layout to this container and returns the
     * container, so binding reads the child views from this view.
     */
    val view: View = LayoutInflater.from(context).inflate(LayoutRes.club_view_top_detail, this, true)
    val binding = ClubViewTopDetailBinding.bind(view)

    init {
        // Three color stops: transparent at 0, the app background at 70% alpha at 0.55, and the
        // opaque background at 1, so the cover blends into the page.
        val maskColorList = mutableListOf<Int>()
        maskColorList.add(Color.TRANSPARENT)
        val bottomMaskColor = context.getCompatColor(R.color.color_app_bg)
        maskColorList.add(ColorUtils.adjustAlpha(bottomMaskColor, 0.7f))
        maskColorList.add(bottomMaskColor)
        binding.viewMask.background = createGradientDrawable(
            context,
            maskColorList.toIntArray(),
            floatArrayOf(0f, 0.55f, 1f)
        )
    }

    fun setupData(clubEntity: ClubBannerEntity) {
        binding.bgCover.load(clubEntity.imageUrl)
        // The listener is replaced on every call, so it always opens the latest entity's route; it
        // is set even when the button is hidden.
        binding.tvDetail.setOnClickListener {
            AppRoute.startApp(clubEntity.route)
        }
        binding.tvDetail.visibility = if (!clubEntity.btnText.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ivAvatar.visibility = if (!clubEntity.brandIcon.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvClubName.visibility = if (!clubEntity.brandName.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvClubDesc.visibility = if (!clubEntity.title.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvClubAddress.visibility = if (!clubEntity.subtitle.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The avatar goes through the shared Coil loader with a custom target that writes straight
        // into ivAvatar; hardware bitmaps are turned off for this request.
        val loader = SingletonImageLoader.get(context)
        val request = ImageRequest.Builder(context)
            .data(clubEntity.brandIcon ?: "")
            .allowHardware(false)
            .target(object : Target {
                override fun onStart(placeholder: Image?) {
                    // Each load first shows the white rounded shape as a placeholder.
                    binding.ivAvatar.setImageResource(DrawableResources.shape_ffffff_a4_r8)
                }

                override fun onSuccess(result: Image) {
                    binding.ivAvatar.setImageDrawable(result.asDrawable(context.resources))
                }

                // A failed load leaves the placeholder from onStart in place.
                override fun onError(error: Image?) {

                }
            }).build()
        loader.enqueue(request)

        // Texts are assigned even when null or empty; the visibility checks above have already
        // hidden those views.
        binding.tvClubName.text = clubEntity.brandName
        binding.tvClubDesc.text = clubEntity.title
        binding.tvDetail.text = clubEntity.btnText
        binding.tvClubAddress.text = clubEntity.subtitle
    }
}
