/*
 * Displays one club row: its name, description and cover image, with tapping the row opening the
 * club's route. The follow button first requires login, then launches a coroutine that calls
 * follow or unfollow on DrcRepository. A failure shows an error tip. A success flips the entity's
 * followed flag, shows a success tip and invokes callBack. The button's text and selected state
 * are set only in setupData, so they change after a successful request only when the row is bound
 * again. The coroutine scope is tied to window attachment.
 */
package cool.dingstock.running.ui.club.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutRes
import com.bumptech.glide.Glide
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.checkLoginThen
import cool.dingstock.running.data.model.community.CommunityClubEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ClubViewClubItemBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RunClubItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    var callBack: (() -> Unit)? = null
    val view: View = LayoutInflater.from(context).inflate(LayoutRes.club_view_club_item, this, true)
    val binding = ClubViewClubItemBinding.bind(view)
    /**
     * This is a var because a cancelled MainScope cannot launch again, so a fresh one has to
     * replace it.
     */
    private var scope = MainScope()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A row detached and later re-attached, as in a recycling list, gets a new scope here so
        // its follow button works again.
        if (!scope.isActive) scope = MainScope()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops any request still in flight, so its tip and callBack never run for a
        // row that has left the window.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    fun setupData(data: CommunityClubEntity) {
        binding.tvName.text = data.name
        binding.tvZone.text = data.desc
        Glide.with(binding.ivCover).load(data.avatar).into(binding.ivCover)
        binding.root.setOnClickListener {
            AppRoute.startApp(data.route)
        }
        binding.tvFollow.isSelected = data.followed
        binding.tvFollow.text = if (data.followed) "已关注" else "关注"
        binding.tvFollow.setOnClickListener {
            checkLoginThen {
                scope.launch {
                    // The branch reads followed at tap time, not bind time. For example, false
                    // sends followClub; after success the flag is true, so the next tap sends
                    // unfollowClub.
                    if (data.followed) {
                        DrcRepository().unfollowClub(data.id)
                            .catch {
                                // On failure collectLatest receives nothing, so followed stays
                                // unchanged and callBack is not invoked.
                                TipDialog.show(
                                    it.localizedMessage,
                                    WaitDialog.TYPE.ERROR
                                )
                            }
                            .collectLatest {
                                // The flag is changed on the passed entity itself, so whoever
                                // holds that same object sees the new state.
                                data.followed = !data.followed
                                TipDialog.show("取关成功", WaitDialog.TYPE.SUCCESS)
                                callBack?.invoke()
                            }
                    } else {
                        DrcRepository().followClub(data.id)
                            .catch {
                                TipDialog.show(
                                    it.localizedMessage,
                                    WaitDialog.TYPE.ERROR
                                )
                            }
                            .collectLatest {
                                data.followed = !data.followed
                                TipDialog.show("关注成功", WaitDialog.TYPE.SUCCESS)
                                callBack?.invoke()
                            }
                    }
                }
            }
        }
    }
}
