/*
 * Binds ClubItemEntity items to grid cards for ClubListActivity's adapter. The ViewHolder sizes
 * the cover image once, when it is created. convert then loads the avatar, name and cover on each
 * bind and sets a click handler that opens the club's route.
 */
package cool.dingstock.running.ui.club.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.resources.ColorRes
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.club.ClubItemEntity
import cool.dingstock.running.databinding.ItemLayoutClubBinding
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor

class ClubListCell : BaseItemBinder<ClubItemEntity, ClubListCell.ViewHolder>() {


    inner class ViewHolder constructor(
        parent: ViewGroup,
        inflater: LayoutInflater,
        val viewBinding: ItemLayoutClubBinding = ItemLayoutClubBinding.inflate(inflater, parent, false)
    ) :
        BaseViewHolder(viewBinding.root) {

        init {
            viewBinding.root.let {
                // Half the screen width after 48dp of margins, with the cover at a 3:4 ratio. For
                // example, at 1080px wide and density 3: width (1080 − 144) / 2 = 468px, height
                // 468 × 4 / 3 = 624px.
                val parentWidth =
                    (ScreenUtils.getScreenWidth(it.context) - 48.dpToPx(context)) / 2f
                viewBinding.ivCover.apply {
                    val param = layoutParams as ViewGroup.LayoutParams
                    param.width = (parentWidth).toInt()
                    param.height = (parentWidth * 4 / 3f).toInt()
                    layoutParams = param
                }
            }

        }
    }

    /**
     * Runs on every bind, so the click listeners are set again for whichever item the holder now
     * shows.
     */
    override fun convert(holder: ViewHolder, data: ClubItemEntity) {
        holder.viewBinding.root.setOnClickListener {
            AppRoute.startApp("")
        }
        holder.viewBinding.apply {
            ivAvatar.load(data.avatar)
            tvGradeName.text=data.name
            // Shadow with radius 5 and a downward offset of 3, in the app background colour, keeps
            // the name readable over the image.
            tvGradeName.setShadowLayer(5f, 0f, 3f,
                getCompatColor(context, ColorRes.color_bg_app))

            ivCover.load(data.bg)

            root.setOnClickListener {
               // A non-empty router value is opened as given. Otherwise a club-detail address is
               // built from the item id.
               if (!data.router.isNullOrEmpty()){
                   data.router?.let { AppRoute.startApp(it) }
               }else{
                   AppRoute.startApp("https://running.dingstock.net/club/detail?clubId=${data.id}")
               }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, LayoutInflater.from(parent.context))
    }
}
