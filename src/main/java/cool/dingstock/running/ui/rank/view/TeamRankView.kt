/*
 * A team leaderboard view that shows a week/month ranking list, a champion header, tappable
 * reaction buttons and a physics area where emoji images fall. setupData(RankWrapEntity) is the
 * entry point: it clears the old rows and falling images, fills rankList, shows the folded one-row
 * list, updates the champion and rebuilds the reaction buttons. Tapping a reaction goes through
 * addEmoji, which posts it in the view's lifecycle scope and, on each emission, drops another
 * emoji and removes that button. The week/month toggle only changes selection and reports the type
 * through onRankTypeChange. onPause and onResume pass through to the physics layout.
 */
package cool.dingstock.running.ui.rank.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.loadAvatar
import cool.dingstock.running.data.model.rank.RankWrapEntity
import cool.dingstock.running.data.model.rank.RunRankEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ItemRankFriendBinding
import cool.dingstock.running.databinding.ViewTeamRankBinding
import cool.dingstock.running.lib.extension.gradientColor
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.utils.span.SpanUtils

import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.ViewIds

import com.jawnnypoo.physicslayout.Physics
import com.jawnnypoo.physicslayout.PhysicsConfig
import com.jawnnypoo.physicslayout.Shape

import kotlin.random.Random

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TeamRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) :
        ConsecutiveScrollerLayout(context, attrs, defStyleAttr) {

    private var view: View
    private val binding: ViewTeamRankBinding
    private val listAdapter = MultiTypeAdapter()
    /**
     * Empty until setupGroupId is called; it is sent with every reaction request.
     */
    private var groupId: String = ""
    var onRankTypeChange: ((String) -> Unit)? = null

    /**
     * Either "week" or "month"; it is sent with reaction requests and reported by
     * updateTypeChange.
     */
    private var type = "week"
    /**
     * True while the list shows only the current user's row; the expand button flips between the
     * two modes.
     */
    private var isFold = true
    /**
     * The parent and index are captured once in init, while reactionLayout is still attached, so
     * it can be detached when there are no reactions and put back at the same position later.
     */
    private var reactionParent: ViewGroup? = null
    private var reactionIndex = -1

    init {
        view = View.inflate(context, LayoutRes.view_team_rank, this)
        binding = ViewTeamRankBinding.bind(view)
        reactionParent = binding.reactionLayout.parent as? ViewGroup
        reactionIndex = reactionParent?.indexOfChild(binding.reactionLayout) ?: -1

        // The adapter renders RunRankEntity rows through the inner delegate.
        listAdapter.register(RunRankEntity::class.java, RankGroupItemDelegate())
        binding.rvList.adapter = listAdapter
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Week starts selected to match the default type.
        binding.viewTypeWeek.isSelected = true
        binding.viewTypeMonth.isSelected = false

        binding.viewTypeWeek.setOnClickListener {
            type = "week"
            updateTypeChange()
        }

        binding.viewTypeMonth.setOnClickListener {
            type = "month"
            updateTypeChange()
        }

        binding.expand.setOnClickListener {
            if (isFold) {
                expandList()
            } else {
                foldList()
            }
        }
    }

    /**
     * Full ranking in server order; expanded mode hands this same list instance to the adapter.
     */
    private var rankList: MutableList<RunRankEntity> = mutableListOf()
    private fun expandList() {
        binding.expand.rotation = 180f
        listAdapter.items = rankList
        listAdapter.notifyDataSetChanged()
        isFold = false
    }

    private fun foldList() {
        // Folded mode shows only the current user's row, renumbered with a 1-based position, so
        // index 4 gives rank 5; without the user in rankList it shows no row.
        val index = rankList.indexOfFirst { it.user.id == UserManager.getUser()?.id }
        // setupRank is called on the entity held in rankList itself, not on a separate row object.
        val result = rankList.getOrNull(index)?.apply {
            setupRank(index + 1)
        }
        listAdapter.items = listOfNotNull(result)
        listAdapter.notifyDataSetChanged()
        binding.expand.rotation = 0f
        isFold = true
    }


    inner class RankGroupItemDelegate :
            ItemViewDelegate<RunRankEntity, RankGroupItemDelegate.RankItemViewHolder>() {

        val userSelfColor = context.getColor(ColorRes.color_theme_color)
        val defaultColor = context.getColor(ColorRes.text_1)

        inner class RankItemViewHolder(val binding: ItemRankFriendBinding) :
                RecyclerView.ViewHolder(binding.root)

        /**
         * Ranks come from getRank(). "-1" falls back to adapter position + 1, so a third row with
         * "-1" shows "3" and the medal image. In folded mode the only row sits at position 0.
         */
        override fun onBindViewHolder(holder: RankItemViewHolder, item: RunRankEntity) {
            val context = holder.binding.root.context

            var rank = item.getRank()
            if (rank == "-1") {
                rank = "${(holder.adapterPosition + 1)}"
            }

            val color = if (item.user.id == UserManager.getUser()?.id) {
                userSelfColor
            } else {
                defaultColor
            }

            with(holder.binding) {
                tvRank.text = rank

                // Ranks 1 to 3 show a medal image instead of text. Every branch sets both
                // visibilities because recycled holders keep state from their previous row.
                when (rank) {
                    "1" -> {
                        ivRank.visibility = View.VISIBLE
                        tvRank.visibility = View.GONE
                        ivRank.setImageResource(DrawableResources.iv_rank_1)
                    }
                    "2" -> {
                        tvRank.visibility = View.GONE
                        ivRank.visibility = View.VISIBLE
                        ivRank.setImageResource(DrawableResources.iv_rank_2)
                    }
                    "3" -> {
                        tvRank.visibility = View.GONE
                        ivRank.visibility = View.VISIBLE
                        ivRank.setImageResource(DrawableResources.iv_rank_3)
                    }
                    else -> {
                        ivRank.visibility = View.GONE
                        tvRank.visibility = View.VISIBLE
                        // Passing the same colour twice gives a flat colour, and a shadow radius
                        // of 0 removes any shadow left on a recycled view.
                        tvRank.gradientColor(intArrayOf(color, color))
                        tvRank.setShadowLayer(0f, 0f, 0f, Color.parseColor("#E7B085"))
                        tvRank.setTextColor(color);
                    }
                }
                // The number and the " km" suffix get the same colour; the 12dp size (passed as
                // pixels) applies to the suffix.
                SpanUtils.with(tvDistance)
                        .append("${item.getDistance()}")
                        .setForegroundColor(if (item.user.id == UserManager.getUser()?.id) userSelfColor else context.getColor(ColorRes.color_ffffff_a32))
                        .append(" km")
                        .setForegroundColor(if (item.user.id == UserManager.getUser()?.id) userSelfColor else context.getColor(ColorRes.color_ffffff_a32))
                        .setFontSize(12.dpToPx(context), false)
                        .create()

                ivAvatar.loadAvatar(item.avatar)
                tvName.text = item.name
                tvName.setTextColor(color)
            }
        }

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup
        ): RankItemViewHolder {
            val binding = ItemRankFriendBinding.inflate(
                    LayoutInflater.from(context), parent, false
            )
            return RankItemViewHolder(binding)
        }
    }

    fun setupData(entities: List<RunRankEntity>) {}

    fun setupGroupId(string: String) {
        groupId = string
    }

    /**
     * Updates the selection state and reports the new type; no data is reloaded here.
     */
    private fun updateTypeChange() {
        binding.viewTypeWeek.isSelected = type == "week";
        binding.viewTypeMonth.isSelected = type == "month";
        onRankTypeChange?.invoke(type)
    }

    /**
     * The champion is the first rank. A distance of "0" or "-" shows as "0km", and null data
     * leaves the previous champion text in place.
     */
    private fun updateChampionInfo(data: RunRankEntity?) {
        data?.let {
            if (it.getDistance() == "0" || it.getDistance() == "-") {
                binding.tvChampionDistance.text = "0km"
            } else {
                binding.tvChampionDistance.text = "${it.getDistance()}km"
            }
            binding.tvChampionNickname.text = it.name
            binding.ivChampionAvatar.loadAvatar(it.avatar)
        }
    }

    fun setupData(rankWrapEntity: RankWrapEntity) {
        rankList.clear()
        binding.reactionLayout.removeAllViews()
        binding.physicsLayout.apply {
            (children.iterator() as MutableIterator<View>).run {
                forEach { view ->
                    if (view.tag != "add_reaction") {
                        remove()
                    }
                }
            }
        }

        // foldList runs only for a non-empty list, which also resets the view to folded. With null
        // or empty ranks the adapter is not updated here.
        rankWrapEntity.ranks?.let {
            if (it.isNotEmpty()) {
                rankList.addAll(it)
                foldList()
            }
        }

        // The expand control is hidden for zero or one rank, since folding would show nothing
        // less.
        if ((rankWrapEntity.ranks?.size ?: 0) <= 1) {
            binding.layoutExpand.visibility = View.GONE
        } else {
            binding.layoutExpand.visibility = View.VISIBLE
        }

        updateChampionInfo(rankWrapEntity.ranks?.firstOrNull())

        /** add reaction */
        if (rankWrapEntity.reactions.isEmpty()) {
            // With no reactions the whole reaction row is detached from its parent.
            val parent = binding.reactionLayout.parent
            if (parent is ViewGroup) {
                parent.removeView(binding.reactionLayout)
            }
        } else {
            // The row is put back at its remembered index after an earlier detach.
            if (binding.reactionLayout.parent == null) {
                reactionParent?.addView(binding.reactionLayout, reactionIndex)
            }
            rankWrapEntity.reactions.forEach { reaction ->
                var reactionView = binding.reactionLayout.findViewWithTag<View>(reaction)
                if (reactionView == null) {
                    reactionView = LayoutInflater.from(context).inflate(LayoutRes.item_group_reaction, null, false) as FrameLayout
                    reactionView.findViewById<AppCompatImageView>(ViewIds.iv_emoji_info).let { emoji ->
                        val emojiRes = ConfigManager.instance.getEmojiRes(reaction)
                        emoji.setImageResource(emojiRes)
                        emoji.setOnClickListener {
                            // The reaction goes to the first-ranked user, so with no ranks
                            // addEmoji returns without a request.
                            val unionId = rankWrapEntity.ranks?.firstOrNull()?.user?.id
                            // On success this button is removed, and the row is detached once its
                            // last button is gone, matching the empty-reactions case.
                            addEmoji(unionId, reaction) {
                                reactionView.visibility = View.GONE
                                binding.reactionLayout.removeView(reactionView)
                                if (binding.reactionLayout.childCount == 0) {
                                    val parent = binding.reactionLayout.parent
                                    if (parent is ViewGroup) {
                                        parent.removeView(binding.reactionLayout)
                                    }
                                }
                            }
                        }
                    }
                }
                // Each button is added at 36×32 dp.
                binding.reactionLayout.addView(reactionView, 36.dpToPx(context), 32.dpToPx(context))
            }
        }
        rankWrapEntity.emojis?.let {
            it.forEach { item ->
                if (item.count > 0) {
                    // One falling image per count, so a count of 3 drops three images; counts of 0
                    // or less drop none.
                    repeat(item.count) {
                        dropReaction(item.emoji)
                    }
                }
            }
        }
    }

    fun addEmoji(userId: String?, reaction: String, success: () -> Unit) {
        // A null or empty id sends nothing, so success is never called.
        if (userId.isNullOrEmpty()) return

        // The lifecycle owner is looked up from the view tree, so a detached view has no scope: it
        // logs and does nothing.
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope
        if (scope == null) {
            Log.d("lifeCycleScope", "lifeCycleScope is null")
        }
        scope?.run {
            launch {
                // catch { } swallows errors, so a failed request neither drops an emoji nor calls
                // success. Each emitted value drops one emoji and runs success once.
                DrcRepository().rankAddReaction(reaction, groupId, userId, type).catch { }.collectLatest {
                    dropReaction(reaction)
                    success.invoke()
                }
            }
        }
    }

    fun dropReaction(reaction: String) {
        val imageView = AppCompatImageView(context)
        // Each falling emoji is a circular body with the default fixture and body definitions.
        val config = PhysicsConfig(Shape.CIRCLE, PhysicsConfig.createDefaultFixtureDef(), PhysicsConfig.createDefaultBodyDef())
        Physics.setPhysicsConfig(imageView, config)
        imageView.setImageResource(ConfigManager.instance.getEmojiRes(reaction))
        // nextInt excludes the upper bound, so the start offset is 100 to 499 px, spreading the
        // drops horizontally.
        imageView.translationX = Random.nextInt(100, 500).toFloat()
        // The image is added at 30×30 dp.
        binding.physicsLayout.addView(imageView, 30.dpToPx(context), 30.dpToPx(context))
    }

    /**
     * Pauses the physics simulation so falling emojis stop moving while the screen is paused.
     */
    fun onPause() {
        binding.physicsLayout.pause()
    }

    fun onResume() {
        binding.physicsLayout.resume()
    }
}
