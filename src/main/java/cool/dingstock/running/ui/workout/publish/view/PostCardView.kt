/*
 * Renders one workout post as a fixed-height card with a distance, a title, text, a cover image, a
 * route polyline and a row of reaction chips, plus a fading six-column emoji panel. A caller sets
 * the delegates, calls supportRemove, then calls updateData for each post, and later pushes
 * reaction changes through addReaction and reduceReaction. Taps on the panel's emojis and on the
 * chips do not change counts here; they go out through OnEmojiDelegate, and the caller then
 * reports the result back. The trailing panel cell and any action icon open a bottom sheet whose
 * choices go out through OnActionDelegate.
 */
package cool.dingstock.running.ui.workout.publish.view

import cool.dingstock.running.data.model.formatDistance
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import app.resources.DrawableResources
import com.lxj.xpopup.XPopup
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.data.model.ReactionItem
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.databinding.WorkoutItemCardReactionActionBinding
import cool.dingstock.running.databinding.WorkoutItemCardReactionBinding
import cool.dingstock.running.databinding.WorkoutViewPostCardBinding
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.training.detail.pop.AttachItemInfo
import cool.dingstock.running.ui.training.detail.pop.BottomSheetPop
import cool.dingstock.running.ui.workout.pre.ActivityImagePre
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.recyclerview.addGridSpacing
import cool.dingstock.running.utils.span.SpanUtils

/**
 * The card's height is fixed when it is built, so every instance is the same size whatever content
 * it gets.
 */
class PostCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Each callback gets the entity from the latest updateData call, or null if none was set.
     */
    interface OnActionDelegate {
        fun onReport(data: WorkoutDetailEntity?)
        fun onDelete(data: WorkoutDetailEntity?)
        fun onBlock(data: WorkoutDetailEntity?)
        fun onRemoveUser(data: WorkoutDetailEntity?)
    }

    /**
     * Called both for picks in the emoji panel and for taps on the reaction chips below the
     * content.
     */
    interface OnEmojiDelegate {
        fun addReaction(reaction: ReactionItem)
        fun deleteReaction(reaction: ReactionItem)
    }

    private val binding = WorkoutViewPostCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val reactionAdapter = DrcAdapter()
    private val reactionList = mutableListOf<Any>()
    /**
     * Width of one panel cell: the screen width minus fixed dp margins, split over six columns.
     * With a 1080 px screen and a dpToPx result of 462 for the 154 sum, this gives (1080 - 462) /
     * 6 = 103.
     */
    private val itemWidth: Float =
        (DisplayUtils.getScreenWidth(context) - dpToPx(16 + 85 + 24 + 29, context)) / 6F
    /**
     * Four cell rows plus a fixed band. With the 103 above and dpToPx(76) giving 228, this is 103
     * * 4 + 228 = 640 px.
     */
    val targetHeight = itemWidth * 4 + dpToPx(76, context)
    private var data: WorkoutDetailEntity? = null
    /**
     * Set only by supportRemove, and read when the action sheet is built.
     */
    private var canRemoveUser = false
    var onEmojiDelegate: OnEmojiDelegate? = null
    var onActionDelegate: OnActionDelegate? = null
    /**
     * The animators are built lazily, reused between taps and dropped on detach.
     */
    private var hideAnimator: ObjectAnimator? = null
    private var showAnimator: ObjectAnimator? = null

    init {
        setupView()
        setupHeight()
    }

    /**
     * Gives the root, the content, the reaction panel and view3 the same height, so the panel
     * fully covers the content when shown. The panel starts hidden.
     */
    private fun setupHeight() {
        Log.d(TAG, "计算出来的高度$targetHeight")
        // 设置所有控件高度
        binding.layoutReactionPanel.visibility = View.GONE
        binding.rootLayoutPostCard.layoutParams = binding.rootLayoutPostCard.layoutParams.apply {
            height = targetHeight.toInt()
        }
        binding.layoutContent.layoutParams = binding.layoutContent.layoutParams.apply {
            height = targetHeight.toInt()
        }
        binding.layoutReactionPanel.layoutParams = binding.layoutReactionPanel.layoutParams.apply {
            height = targetHeight.toInt()
        }
        binding.view3.layoutParams = binding.view3.layoutParams.apply {
            height = targetHeight.toInt()
        }
        // Runs after layout, so the grid's measured height has been set by the time it is logged.
        binding.rvReactions.post {
            Log.d(TAG, binding.rvReactions.height.toString())
        }
    }


    private fun setupView() {
        // 添加表情
        binding.rvReactions.apply {
            adapter = reactionAdapter
            layoutManager = GridLayoutManager(context, 6)
            addGridSpacing(dpToPx(16, context), false)
        }
        // The adapter picks a binder by item class. ReactionItems become emoji cells, and the
        // single String added below becomes the trailing cell that opens the action sheet.
        reactionAdapter.addItemBinder(ReactionItem::class.java, ReactionItemBinder())
        reactionAdapter.addItemBinder(String::class.java, ReactionMoreItemBinder())
        // The panel list is filled once, here. Later updateData calls do not change it.
        reactionList.addAll(ConfigManager.instance.createReactions())
        reactionList.add("Action")
        reactionAdapter.setList(reactionList)

        // 点击回打开Panel
        binding.viewAddReaction.setOnClickListener {
            showPanel()
        }
        // Does nothing when the post has no image list. Otherwise it opens the image viewer with
        // the list under the "imageList" key.
        binding.viewAlbum.setOnClickListener {
            data?.images?.apply {
                val intent = Intent(context, ActivityImagePre::class.java)
                val mBundle = Bundle()
                mBundle.putStringArrayList("imageList", this as ArrayList<String>?)
                intent.putExtras(mBundle)
                context.startActivity(intent)
            }
        }
    }


    /**
     * Fades the panel out, and sets it to GONE only when the fade ends, so it stays visible while
     * it fades.
     */
    private fun hidePanel() {
        if (hideAnimator == null) {
            hideAnimator =
                ObjectAnimator.ofFloat(binding.layoutReactionPanel, "alpha", 1f, 0f)
        }
        // The animator is reused, so old listeners are cleared first. Without this, each call
        // would add another end callback.
        hideAnimator?.removeAllListeners()
        hideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.layoutReactionPanel.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        hideAnimator?.duration = ANIMATION_DURATION
        hideAnimator?.start()
    }

    /**
     * Hides the panel at once, with no fade.
     */
    fun hidePanelImide() {
        binding.layoutReactionPanel.visibility = View.GONE
    }

    private fun showPanel() {
        if (showAnimator == null) {
            showAnimator =
                ObjectAnimator.ofFloat(binding.layoutReactionPanel, "alpha", 0f, 1f)
        }
        showAnimator?.removeAllListeners()
        showAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.layoutReactionPanel.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        showAnimator?.duration = ANIMATION_DURATION
        // Set to VISIBLE before the fade starts; a GONE view would not show the alpha animation.
        binding.layoutReactionPanel.visibility = View.VISIBLE
        showAnimator?.start()
    }

    /**
     * Only forwards the pick. The chip appears when the caller calls addReaction.
     */
    fun addNewReaction(reaction: ReactionItem) {
        onEmojiDelegate?.addReaction(reaction)
    }

    /**
     * Chips are found by the reaction's tag, so each tag has at most one chip. If a chip exists,
     * the reaction is marked reacted and the chip is redrawn. Otherwise a new chip is created and
     * wired up.
     */
    fun addReaction(reaction: ReactionItem) {
        val reactionView: View? = binding.layoutReactionContent.findViewWithTag(reaction.tag)
        if (reactionView != null) {
            reaction.reacted = true
            (reactionView as ReactionView).setupReaction(reaction)
            return
        } else {
            val reactionView = ReactionView(context).apply {
                tag = reaction.tag
                reaction.reacted = reaction.reacted
                setupReaction(reaction)
            }
            binding.layoutReactionContent.addView(reactionView)
            // The chip's own callbacks are guarded. An add goes out only if the user has not
            // reacted yet, and a delete only if they have. A chip whose count is already 0 or less
            // is removed before the delete is forwarded.
            reactionView.onEmojiDelegate = object : ReactionView.OnEmojiDelegate {
                override fun addReaction(reaction: ReactionItem) {
                    if (!reaction.reacted) onEmojiDelegate?.addReaction(reaction)
                }

                override fun deleteReaction(reaction: ReactionItem) {
                    if (reaction.reacted) {
                        if (reaction.count <= 0) {
                            binding.layoutReactionContent.removeView(reactionView)
                        }
                        onEmojiDelegate?.deleteReaction(reaction)
                    }
                }
            }
        }
    }

    /**
     * Clearing the fields makes the next show or hide build fresh animators.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideAnimator = null
        showAnimator = null
    }

    /**
     * Redraws the chip with the new count, and removes it once the count drops to 0 or below. An
     * unknown tag is ignored.
     */
    fun reduceReaction(reaction: ReactionItem) {
        val reactionView: ReactionView? =
            binding.layoutReactionContent.findViewWithTag<ReactionView>(reaction.tag)
        if (reactionView != null) {
            reactionView.setupReaction(reaction)
            if (reaction.count <= 0) {
                binding.layoutReactionContent.removeView(reactionView)
            }
        }
    }

    /**
     * Clears every chip first. An empty list therefore leaves the row empty, and a non-empty one
     * rebuilds it in list order.
     */
    fun setupEmojis(list: List<ReactionItem>) {
        binding.layoutReactionContent.removeAllViews()
        if (list.isEmpty()) {
            return
        }
        list.forEach {
            addReaction(it)
        }
    }

    inner class ReactionItemBinder :
        QuickViewBindingItemBinder<ReactionItem, WorkoutItemCardReactionBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): WorkoutItemCardReactionBinding {
            return WorkoutItemCardReactionBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            holder: BinderVBHolder<WorkoutItemCardReactionBinding>,
            data: ReactionItem
        ) {
            holder.viewBinding.ivReaction.setImageResource(data.resId)
            // An item flagged as an action icon opens the sheet instead of adding a reaction.
            holder.viewBinding.ivReaction.setOnClickListener {
                // 点击了Action Icon
                if (data.isActionIcon()) {
                    showEditActionPanel()
                    return@setOnClickListener
                }
                // 隐藏掉
                hidePanel()
                // This sets the count on the shared panel item before forwarding it.
                data.count = 1
                addNewReaction(data)
            }
        }
    }

    inner class ReactionMoreItemBinder :
        QuickViewBindingItemBinder<String, WorkoutItemCardReactionActionBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): WorkoutItemCardReactionActionBinding {
            return WorkoutItemCardReactionActionBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            holder: BinderVBHolder<WorkoutItemCardReactionActionBinding>,
            data: String
        ) {
            holder.viewBinding.ivReaction.setOnClickListener {
                showEditActionPanel()
            }
        }

    }

    // 编辑活动可以进行的操作
    private fun showEditActionPanel() {
        val editActionPanel = BottomSheetPop(context)
        val items = mutableListOf<AttachItemInfo>()
        // 是发布人
        if (data?.user?.id == UserManager.getUser()?.id) {
            items.add(AttachItemInfo("删除"))
            if (canRemoveUser) {
                items.add(AttachItemInfo("移除群组"))
            }
        } else {
            // 有权限
            if (canRemoveUser) {
                items.add(AttachItemInfo("屏蔽"))
                items.add(AttachItemInfo("举报"))
                items.add(AttachItemInfo("移除群组"))
            } else {
                items.add(AttachItemInfo("屏蔽"))
                items.add(AttachItemInfo("举报"))
            }
        }
        editActionPanel.setupData(items)
        // The label picked in the sheet is matched to its delegate call; a label with no branch
        // does nothing.
        editActionPanel.setupClickDelegate { _, item ->
            when (item.title) {
                "举报" -> {
                    onActionDelegate?.onReport(data)
                }

                "删除" -> {
                    onActionDelegate?.onDelete(data)
                }

                "屏蔽" -> {
                    onActionDelegate?.onBlock(data)
                }

                "移除群组" -> {
                    onActionDelegate?.onRemoveUser(data)
                }
            }
        }
        // Back does not close the sheet, but a tap outside it does.
        XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(true)
            .asCustom(editActionPanel).show()
    }


    fun supportRemove(supportRemove: Boolean) {
        this.canRemoveUser = supportRemove
    }

    /**
     * Binds a new post. It hides any open panel, shows the distance in km, and shows the cover and
     * album count only when there are images; otherwise it uses the default background. Only
     * reactions with a count above zero become chips.
     */
    fun updateData(entity: WorkoutDetailEntity) {
        data = entity
        binding.layoutReactionPanel.visibility = View.GONE
        SpanUtils.with(binding.tvTotalDistance).append(entity.summary.totalDistance.formatDistance()).append("km")
            .create()
        binding.tvTitle.text = entity.getWorkoutTitle()
        binding.tvContent.text = entity.content ?: ""
        if (entity.images.isNullOrEmpty()) {
            binding.bgCover.setImageResource(DrawableResources.svg_post_default_bg)
            binding.viewAlbum.visibility = View.GONE
            binding.view3.visibility = View.GONE
        } else {
            binding.tvImageCount.text = entity.images.size.toString()
            binding.viewAlbum.visibility = if (entity.images.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            binding.view3.visibility = View.VISIBLE
            entity.images?.firstOrNull()?.apply {
                binding.bgCover.load(this)
            }
        }
        binding.ivPolyline.setupPolyline(entity.polyline)
        // Null or empty reactions just clear the row, because setupEmojis is skipped.
        if (entity.reactions.isNullOrEmpty()) {
            binding.layoutReactionContent.removeAllViews()
        } else {
            val reactions = arrayListOf<ReactionItem>()
            entity.reactions.forEach {
                if (it.count > 0) {
                    reactions.add(it)
                }
            }
            setupEmojis(reactions)
        }
    }

    companion object {
        const val TAG = "POST_CARD_VIEW"
        /**
         * Milliseconds, shared by the fade-in and the fade-out.
         */
        const val ANIMATION_DURATION = 150L
    }

}
