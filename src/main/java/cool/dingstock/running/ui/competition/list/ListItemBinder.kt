/*
 * Binds one competition row in a list: title, cover, address, a follow toggle, and two nested
 * flex-wrapped RecyclerViews listing project tags and race grade images. Each row's child adapters
 * are created on its first bind and found again on later binds by reading them back from its
 * RecyclerViews. The layout managers and dividers set up in onCreateViewBinding must therefore
 * exist before convert runs. The follow button calls the repository, flips the entity's followed
 * flag on success and asks the owning adapter to rebind the row, which redraws the button from
 * that flag.
 */
package cool.dingstock.running.ui.competition.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ItemCompetitionFlexIconBinding
import cool.dingstock.running.databinding.ItemLayoutCompetitionListBinding
import cool.dingstock.running.databinding.ViewTextCompetitionBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import app.resources.DrawableResources
import app.resources.LayoutRes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ListItemBinder :
    QuickViewBindingItemBinder<CompetitionEntity, ItemLayoutCompetitionListBinding>() {

    /**
     * One pair of child adapters per ViewHolder, held by the row's own RecyclerViews, so rebinding a
     * recycled row reuses its adapters instead of building new ones. Nothing is added to this map;
     * its only removal is in onFailedToRecycleView.
     */
    private val adaptersCache = mutableMapOf<Int, Pair<DrcAdapter, DrcAdapter>>()

    // 辅助方法：缓存复用子 Adapter
    private fun getOrCreateAdapters(holder: BinderVBHolder<*>): Pair<DrcAdapter, DrcAdapter> {
        // The holder is star-typed, so the binding is cast; the adapters already attached to this
        // row's RecyclerViews act as the cache, so a recycled row keeps its own pair.
        val binding = holder.viewBinding as ItemLayoutCompetitionListBinding
        val attachedType = binding.layoutType.adapter as? DrcAdapter
        val attachedImage = binding.layoutAvatar.adapter as? DrcAdapter
        // Both must be present; if only one were attached, a new pair replaces both.
        if (attachedType != null && attachedImage != null) {
            return attachedType to attachedImage
        }
        // The return inside run leaves getOrCreateAdapters itself with the new pair.
        run {
            // 关键：在创建时注册子 Adapter 的 ItemBinder
            val typeAdapter = DrcAdapter().apply {
                // Binders are registered once per adapter here, so convert only has to swap the
                // data with setList.
                addItemBinder(String::class.java, FlexTagItemDelegate())
            }
            val imageBinder = DrcAdapter().apply {
                addItemBinder(String::class.java, FlexItemDelegate())
            }

            // 绑定到 VB 的 RecyclerView
            binding.apply {
                layoutType.adapter = typeAdapter
                layoutAvatar.adapter = imageBinder
            }
            return typeAdapter to imageBinder
        }
    }

    override fun convert(
        holder: BinderVBHolder<ItemLayoutCompetitionListBinding>,
        data: CompetitionEntity
    ) {
        // Runs on every bind; only the first bind of a holder creates adapters.
        val pairAdapters = getOrCreateAdapters(holder)
        val typeAdapter = pairAdapters.first
        val imageBinderAdapter = pairAdapters.second

        holder.viewBinding.apply {
            tvTitle.text = data.name
            ivCover.load(data.imageUrl)
            tvAddress.text = data.showAddress
            // A click on a row whose route is null does nothing.
            root.setOnClickListener {
                if (data.route != null) {
                    AppRoute.startApp(data.route.toString())
                }
            }
            tvFollow.isSelected = data.followed
            // The text and the selected state both come from followed, so redrawing the row after
            // a toggle updates the button.
            tvFollow.text = if (data.followed) "已订阅" else "订阅"
            tvFollow.setOnClickListener {
                // Each click launches a new coroutine on the main dispatcher; the current followed
                // value picks unfollow or follow.
                MainScope().launch {
                    if (data.followed) {
                        // On error, catch shows the message as an error tip and no value reaches
                        // collectLatest, so followed stays unchanged.
                        DrcRepository().unfollowCompetition(data.id)
                            .catch { cause -> TipDialog.show(cause.localizedMessage, WaitDialog.TYPE.ERROR) }
                            .collectLatest {
                                // Flipping the flag on the shared entity and then notifying this
                                // position makes convert run again and relabel the button.
                                data.followed = !data.followed
                                TipDialog.show("取消成功", WaitDialog.TYPE.SUCCESS)
                                holder.bindingAdapter?.notifyItemChanged(holder.adapterPosition)
                            }
                    } else {
                        DrcRepository().followCompetition(data.id)
                            .catch { cause -> TipDialog.show(cause.localizedMessage, WaitDialog.TYPE.ERROR) }
                            .collectLatest {
                                // Same path as the unfollow branch, with its own success tip.
                                data.followed = !data.followed
                                TipDialog.show("订阅成功", WaitDialog.TYPE.SUCCESS)
                                holder.bindingAdapter?.notifyItemChanged(holder.adapterPosition)
                            }
                    }
                }
            }

            // INVISIBLE rather than GONE keeps the tag area's space in the row when there are no
            // tags.
            layoutType.visibility =
                if (data.project.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            // setList also runs for null, through orEmpty, so a recycled row drops the tags of the
            // competition it showed before.
            typeAdapter.setList(data.project.orEmpty())
            (layoutType.layoutManager as? FlexboxLayoutManager)?.apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            layoutAvatar.visibility =
                if (data.raceGradeImages.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            // Cleared the same way as the tags when the list is null or empty.
            imageBinderAdapter.setList(data.raceGradeImages.orEmpty())
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemLayoutCompetitionListBinding {
        return ItemLayoutCompetitionListBinding.inflate(layoutInflater, parent, false)
            .apply {
                // Layout managers and dividers are set once per created view; adding decorations
                // in convert would stack another divider on every rebind.
                layoutType.layoutManager = FlexboxLayoutManager(parent.context)
                layoutType.addItemDecoration(FlexboxItemDecoration(parent.context).apply {
                    setDrawable(
                        layoutType.context.getDrawable(
                            DrawableResources.divider_width_4
                        )
                    )
                })
                layoutAvatar.layoutManager = FlexboxLayoutManager(parent.context)
                layoutAvatar.addItemDecoration(FlexboxItemDecoration(parent.context).apply {
                    setDrawable(
                        layoutAvatar.context.getDrawable(
                            DrawableResources.divider_width_4
                        )
                    )
                })
            }
    }

    override fun onFailedToRecycleView(holder: BinderVBHolder<ItemLayoutCompetitionListBinding>): Boolean {
        // 当 ViewHolder 回收失败时，清理与该 ViewHolder 关联的缓存的 Adapter
        // 使用 ViewHolder 的默认哈希码作为键
        adaptersCache.remove(holder.hashCode())
        // Returns the superclass's answer on whether the view may still be recycled.
        return super.onFailedToRecycleView(holder)
    }

    /**
     * Shows each image URL string of the grade strip as one icon.
     */
    inner class FlexItemDelegate :
        QuickViewBindingItemBinder<String, ItemCompetitionFlexIconBinding>() {
        override fun convert(
            holder: BinderVBHolder<ItemCompetitionFlexIconBinding>,
            data: String
        ) {
            holder.viewBinding.ivIcon.load(data)
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemCompetitionFlexIconBinding {
            // Inflates against parent without attaching, so the RecyclerView adds the view itself.
            return ItemCompetitionFlexIconBinding.bind(
                LayoutInflater.from(context).inflate(LayoutRes.item_competition_flex_icon, parent, false)
            )
        }


    }


    /**
     * Shows each project string as one tag; the binding's root is the text view itself.
     */
    inner class FlexTagItemDelegate :
        QuickViewBindingItemBinder<String, ViewTextCompetitionBinding>() {
        override fun convert(
            holder: BinderVBHolder<ViewTextCompetitionBinding>,
            data: String
        ) {
            with(holder.viewBinding) {
                root.text = data
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ViewTextCompetitionBinding {
            return ViewTextCompetitionBinding.bind(
                LayoutInflater.from(context).inflate(LayoutRes.view_text_competition, parent, false)
            )
        }


    }


}
