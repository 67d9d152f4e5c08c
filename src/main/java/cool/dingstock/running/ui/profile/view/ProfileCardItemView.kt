/*
 * Fills one profile summary card with gear, activity, club, passport or achievement data,
 * depending on which setupData overload the caller picks. setupDefaultData fills the default block
 * with a title and icon. An overload hides that block and shows real content only when its entity
 * brings images or a non-empty icon URL; otherwise the default block stays as it was. Each
 * overload sets the subtitle through setupSubTitle, and a null entity leaves the card unchanged.
 * Only the passport overload installs a click handler.
 */
package cool.dingstock.running.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import app.resources.LayoutRes
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.user.UserAchievementEntity
import cool.dingstock.running.data.model.user.UserActivityEntity
import cool.dingstock.running.data.model.user.UserClubEntity
import cool.dingstock.running.data.model.user.UserGearEntity
import cool.dingstock.running.data.model.user.UserPassportEntity
import cool.dingstock.running.databinding.ProfileViewCardInfoBinding

class ProfileCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated directly into this view, and inflate returns this view itself, which
     * bind then searches for the card's children.
     */
    val view =
        LayoutInflater.from(context).inflate(LayoutRes.profile_view_card_info, this, true)
    val binding = ProfileViewCardInfoBinding.bind(view)

    // An empty subtitle keeps its space so the card layout does not shift
    private fun setupSubTitle(subV: String?) {
        binding.tvSubtitle.text = subV
        binding.tvSubtitle.visibility = if (!subV.isNullOrEmpty()) VISIBLE else INVISIBLE
    }

    fun setupData(entity: UserGearEntity?) {
        entity?.let {
            setupSubTitle(entity.subtitle)

            // Only the first gear image is displayed. With no images, the default block stays and
            // the single-image view is left untouched.
            if (entity.images.isNotEmpty()) {
                binding.layoutDefault.visibility = GONE

                binding.ivSingleImage.visibility = VISIBLE
                binding.ivSingleImage.load(entity.images[0])
            }
        }
    }

    fun setupDefaultData(title: String, imageRes: Int) {
        binding.tvTitle.text = title
        // The subtitle is hidden without giving up its space, the same way setupSubTitle treats an
        // empty subtitle.
        binding.tvSubtitle.visibility = INVISIBLE
        binding.ivDefaultIcon.setImageResource(imageRes)
    }

    fun setupData(entity: UserActivityEntity?) {
        entity?.let {
            setupSubTitle(it.subtitle)

            val images = it.images
            if (images.isNotEmpty()) {
                binding.stackAvatar.apply {
                    isVisible = true
                    // Activity avatars use 8 dp corners, a 3 dp dark border and an
                    // overlapPercentage of 0.3.
                    cornerRadius = 8.dpToPx(context)
                    borderColor = "#1C1C1C".toColorInt()
                    borderWidth = 3.dpToPx(context)
                    overlapPercentage = 0.3f
                    setAvatarUrls(images)
                }

                binding.layoutDefault.visibility = GONE
            }
        }
    }

    fun setupData(entity: UserClubEntity?) {
        entity?.let {
            setupSubTitle(it.subtitle)

            val images = it.images
            if (images.isNotEmpty()) {
                binding.stackAvatar.apply {
                    // Club avatars use 17 dp corners instead of the activity card's 8 dp; the
                    // border and overlap values match.
                    cornerRadius = 17.dpToPx(context)
                    borderColor = "#1C1C1C".toColorInt()
                    borderWidth = 3.dpToPx(context)
                    overlapPercentage = 0.3f
                    setAvatarUrls(images)
                }

                binding.layoutDefault.visibility = GONE
            }
        }
    }

    fun setupData(entity: UserPassportEntity?) {
        // An early return is used instead of let, so the click listener below captures a non-null
        // entity.
        if (entity == null) return

        setupSubTitle(entity.subtitle)

        // The icon replaces the default block only when the URL is non-empty, but the click
        // handler below is installed either way.
        if (entity.iconUrl.isNotEmpty()) {
            binding.layoutDefault.visibility = GONE

            binding.ivPassword.load(entity.iconUrl)
            binding.ivPassword.visibility = VISIBLE
        }

        binding.root.setOnClickListener {
            // The entity's own route is used when present; a null or empty route falls back to the
            // passport detail route.
            if (!entity.route.isNullOrEmpty()) {
                AppRoute.startApp(entity.route)
            } else {
                AppRoute.startApp("passport/detail".toRoute())
            }
        }
    }

    fun setupData(entity: UserAchievementEntity?) {
        entity?.let {
            setupSubTitle(it.subtitle)

            // Only the first achievement image is shown; later images are ignored.
            if (it.images.isNotEmpty()) {
                binding.layoutDefault.visibility = GONE

                binding.ivAchievement.load(it.images.first())
                binding.ivAchievement.visibility = VISIBLE
            }
        }
    }
}
