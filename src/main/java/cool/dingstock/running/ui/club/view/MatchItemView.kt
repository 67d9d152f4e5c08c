/*
 * Shows one competition row with its name, date and address, cover image and a follow toggle.
 * Tapping the row opens the competition's route. Tapping the follow button first checks login,
 * then calls the repository to follow or unfollow and reports the result in a dialog. Requests run
 * in a main-thread scope tied to window attachment, and callBack is invoked after each successful
 * change.
 */
package cool.dingstock.running.ui.club.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutRes
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.checkLoginThen
import cool.dingstock.running.data.model.community.CompetitionEntity
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ClubViewMatchItemBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MatchItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val view: View = LayoutInflater.from(context).inflate(LayoutRes.club_view_match_item, this, true)
    val binding = ClubViewMatchItemBinding.bind(view)

    var callBack: (() -> Unit)? = null

    /**
     * Cancelled on detach; a cancelled scope cannot launch again, so onAttachedToWindow replaces
     * it with a fresh one.
     */
    private var clickScope = MainScope()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!clickScope.isActive) clickScope = MainScope()
    }

    override fun onDetachedFromWindow() {
        clickScope.cancel()
        super.onDetachedFromWindow()
    }

    fun setupData(data: CompetitionEntity) {
        binding.tvName.text = data.name
        // The game date is formatted with the year/month/day pattern and joined to niceAddress by
        // a single space.
        binding.tvZone.text = formatTime(data.gameDate, "yyyy/MM/dd") + " " + data.niceAddress()
        binding.ivCover.load(data.imageUrl)
        binding.root.setOnClickListener {
            // Rows with a null route do nothing when tapped.
            data.route?.let { it1 -> AppRoute.startApp(it1) }
        }
        // The selected state and label are set only here, so after a toggle they update on the
        // next setupData call.
        binding.tvFollow.isSelected = data.followed
        binding.tvFollow.text = if (data.followed) "已订阅" else "订阅"
        binding.tvFollow.setOnClickListener {
            checkLoginThen {
                // Runs on the main dispatcher in a scope owned by this view and cancelled on detach.
                val mainScope = clickScope
                mainScope.launch {
                    // The direction is read from followed at tap time: true unfollows and false
                    // follows.
                    if (data.followed) {
                        val repository = DrcRepository()
                        repository.unfollowCompetition(data.id)
                            .catch {
                                TipDialog.show(it.localizedMessage, WaitDialog.TYPE.ERROR)
                            }.collectLatest {
                                // The flag is flipped in place on the entity object passed to
                                // setupData, so any other holder of that object sees the new
                                // state.
                                data.followed = !data.followed
                                TipDialog.show("取消成功", WaitDialog.TYPE.SUCCESS)
                                callBack?.invoke()
                            }
                    } else {
                        val repository = DrcRepository()
                        repository.followCompetition(id = data.id)
                            .catch {
                                TipDialog.show(it.localizedMessage, WaitDialog.TYPE.ERROR)
                            }.collectLatest {
                                data.followed = !data.followed
                                TipDialog.show("订阅成功", WaitDialog.TYPE.SUCCESS)
                                callBack?.invoke()
                            }
                    }

                }
            }
        }
    }
}
