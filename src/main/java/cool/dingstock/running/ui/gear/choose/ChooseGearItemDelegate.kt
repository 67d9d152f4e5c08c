/*
 * Binds one GearEntity row in the shoe chooser. The cover is loaded through Coil's singleton image
 * loader into a custom target, the title shows the entity's nickname, and the description shows
 * the total mileage with the figure in bold. Each view holder keeps at most one pending image
 * request in a weak map, so a recycled row cancels its earlier load before it starts a new one.
 */
package cool.dingstock.running.ui.gear.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import coil3.BitmapImage
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.databinding.ItemChooseShoesBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils
import java.util.WeakHashMap

class ChooseGearItemDelegate : QuickViewBindingItemBinder<GearEntity, ItemChooseShoesBinding> {

     constructor(chooseGear: (GearEntity) -> Unit) : super() {
        this.chooseGear = chooseGear
    }
    val chooseGear: (GearEntity) -> Unit
    /**
     * Keyed by view holder, with one pending request per holder; weak keys let an entry drop once
     * its holder is no longer referenced.
     */
    private val coverLoads = WeakHashMap<Any, Disposable>()
    override fun convert(holder: BinderVBHolder<ItemChooseShoesBinding>, item: GearEntity) {
        val request: ImageRequest = ImageRequest.Builder(context)
            .data(item.imageUrl)
            .allowHardware(false)
            .target(object : coil3.target.Target{
                // Failure and start both show the app background color, so a recycled row never
                // keeps showing the previous shoe while loading or after an error.
                override fun onError(error: Image?) {
                    holder.viewBinding.ivShoesCover.setImageResource(app.resources.ColorRes.color_bg_app)
                }

                override fun onStart(placeholder: Image?) {
                    holder.viewBinding.ivShoesCover.setImageResource(app.resources.ColorRes.color_bg_app)
                }

                override fun onSuccess(result: Image) {
                    // A result that is not a BitmapImage is ignored, and the background color set
                    // in onStart stays.
                    if(result is BitmapImage){
                        holder.viewBinding.ivShoesCover.setImageBitmap(result.bitmap)
                    }
                }

            })
            .build()
        val imageLoader = SingletonImageLoader.get(context)
        // The holder's earlier request is disposed first; without this, a slow load for the
        // previous item could finish later and overwrite this row's cover.
        coverLoads.remove(holder)?.dispose()
        coverLoads[holder] = imageLoader.enqueue(request)

        holder.viewBinding.tvTitle.text = item.niceNickname()

        // The styling calls after the second append apply only to that segment, so the mileage and
        // "km" are bold and colored text_1, while the label keeps the view's default style.
        SpanUtils.with(holder.viewBinding.tvDesc)
            .append("总计里程")
            .append(" " + RunDataFormatHelper.formatDistanceDotOne(item.mileage) + "km").setBold()
            .setForegroundColor(
                getCompatColor(
                    holder.viewBinding.root.context,
                    app.resources.ColorRes.text_1
                )
            )
            .create()
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemChooseShoesBinding {
        return ItemChooseShoesBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
