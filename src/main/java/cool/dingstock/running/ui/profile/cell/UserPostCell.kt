/*
 * Binds one workout post per list row, showing the author's avatar and nickname, the post date and
 * a post card. Card actions (block, delete, remove user, report) go to a shared PostActionDelegate
 * along with the row's position. Emoji reactions call DrcRepository, and each result updates both
 * the post and the reaction item. The card view is refreshed only while the holder still shows
 * that same post, which `boundData` tracks and every `convert` call refreshes.
 */
package cool.dingstock.running.ui.profile.cell

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.running.common.extension.loadAvatar
import cool.dingstock.running.data.model.ReactionItem
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.data.repository.addReaction
import cool.dingstock.running.data.repository.deleteReaction
import cool.dingstock.running.databinding.ProfileItemPostBinding
import cool.dingstock.running.ui.workout.publish.view.PostCardView

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import java.util.WeakHashMap

class UserPostCell(
    var onItemClickListener: ((WorkoutDetailEntity) -> Unit)? = null,
) :
    QuickViewBindingItemBinder<WorkoutDetailEntity, ProfileItemPostBinding>() {


    /**
     * Passed to each card during `convert`, so changing it only affects rows bound afterwards.
     */
    private var supportRemove = false

    internal var drcRepository = DrcRepository()

    private val postActionDelegate = PostActionDelegate()

    /**
     * Holds the post each holder last bound, with weak keys so discarded holders can be collected.
     * Reaction callbacks compare against it to skip view updates once the holder has been reused
     * for a different post.
     */
    private val boundData = WeakHashMap<BinderVBHolder<ProfileItemPostBinding>, WorkoutDetailEntity>()


    private fun setupPostInfo(
        holder: BinderVBHolder<ProfileItemPostBinding>,
        entity: WorkoutDetailEntity
    ) {
        holder.viewBinding.postCard.updateData(
            entity
        )

    }

    private fun setupUserInfo(
        holder: BinderVBHolder<ProfileItemPostBinding>,
        data: WorkoutDetailEntity
    ) {

        val user = data.user

        holder.viewBinding.ivAvatar.loadAvatar(user?.avatar ?: "")

        holder.viewBinding.tvNickname.text = user?.username

    }

    fun supportRemove(remove: Boolean) {
        supportRemove = remove
    }

    override fun convert(
        holder: BinderVBHolder<ProfileItemPostBinding>,
        data: WorkoutDetailEntity
    ) {

        // Runs on every bind, but only while the holder is attached to an adapter, so the delegate
        // can reach the adapter that owns the rows.
        holder.bindingAdapter?.let { postActionDelegate.setupAdapter(it) }
        // Recorded before any reaction request can start, so later callbacks compare against the
        // post currently on screen.
        boundData[holder] = data

        setupUserInfo(holder, data)


        setupPostInfo(holder, data)

        holder.viewBinding.postCard.supportRemove(supportRemove)


        holder.viewBinding.postCard.setOnClickListener {
            onItemClickListener?.invoke(data)
        }

        holder.viewBinding.tvDate.text = data.getPostDate()

        holder.viewBinding.postCard.onActionDelegate = object :
            PostCardView.OnActionDelegate {
            // `bindingAdapterPosition` is read when the action fires rather than at bind time, so
            // the position includes any row moves made after binding.
            override fun onBlock(data: WorkoutDetailEntity?) {
                postActionDelegate.onBlock(
                    holder.bindingAdapterPosition, data
                )
            }

            override fun onDelete(data: WorkoutDetailEntity?) {
                postActionDelegate.onDelete(
                    holder.bindingAdapterPosition, data
                )
            }

            override fun onRemoveUser(data: WorkoutDetailEntity?) {
                postActionDelegate.onRemoveUser(
                    holder.bindingAdapterPosition, data
                )
            }

            override fun onReport(data: WorkoutDetailEntity?) {
                postActionDelegate.onReport(
                    holder.bindingAdapterPosition, data
                )
            }
        }


        holder.viewBinding.postCard.onEmojiDelegate =
            object : PostCardView.OnEmojiDelegate {
                override fun addReaction(reaction: ReactionItem) {

                    // Taps on an emoji already marked as reacted send no request.
                    if (reaction.reacted) return

                    // The flow is collected on the main dispatcher, so the collector can update
                    // views directly.
                    MainScope().launch {
                        drcRepository.addReaction(reaction.reaction, data.id ?: "")
                            .catch {
                                // request errors are ignored
                            }.collectLatest {
                                // Checked again because the flag may have been set while the
                                // request was in flight, and this check stops the reaction from
                                // being added twice.
                                if (reaction.reacted) return@collectLatest
                                data.addReaction(reaction)
                                reaction.reacted = true
                                // When the holder now shows another post, only the data changes,
                                // and the card shows the new state the next time this post is
                                // bound.
                                if (boundData[holder] === data) holder.viewBinding.postCard.addReaction(reaction)

                            }
                    }

                }

                override fun deleteReaction(reaction: ReactionItem) {
                    if (!reaction.reacted) return
                    MainScope().launch {
                        drcRepository.deleteReaction(reaction.reaction, data.id ?: "")
                            .catch {
                                // request errors are ignored
                            }.collectLatest {
                                data.reduceReaction(reaction)
                                // The local count drops only while the flag is set. For example,
                                // count 3 with reacted true becomes 2 and false, and a second
                                // emission leaves it at 2.
                                if (reaction.reacted) {
                                    reaction.count--
                                    reaction.reacted = false
                                }

                                if (boundData[holder] === data) holder.viewBinding.postCard.reduceReaction(reaction)

                            }
                    }
                }
            }


    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ProfileItemPostBinding {

        // Not attached to `parent` here, because the RecyclerView adds the item view itself.
        return ProfileItemPostBinding.inflate(layoutInflater, parent, false)
    }

}
