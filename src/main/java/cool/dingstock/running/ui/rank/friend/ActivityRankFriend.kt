/*
 * A full-screen page showing a friend ranking and a post feed inside a scrolling layout. onCreate
 * goes full screen, subscribes to the RankFriendVM LiveData, wires the views and only then calls
 * refresh, so observers are in place before the first results arrive. rankEntity and postList fill
 * the rank and post views, postLoadMoreResult appends more posts, and rankResult shows the invite
 * icon when the signed-in user is the founder. Loading and error states come from the view model
 * and are applied to pageContent.
 */
package cool.dingstock.running.ui.rank.friend

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.drakeet.multitype.MultiTypeAdapter

import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.databinding.ActivityRankFriendBinding
import cool.dingstock.running.mananger.UserManager

class ActivityRankFriend : BaseActivity<ActivityRankFriendBinding>(), StateViewDelegate {

    override val binding: ActivityRankFriendBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRankFriendBinding.inflate(layoutInflater)
    }

    private val listAdapter = MultiTypeAdapter()
    private val viewmodel: RankFriendVM by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        observerDataChange()
        setupView()
        setupData()


    }

    override fun setupStateProvider(): ViewStateSource = viewmodel


    private fun observerDataChange() {
        // Each observer is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewmodel.rankEntity.observe(this) {
            binding.viewTeamRank.setupData(it)
        }
        viewmodel.postList.observe(this) {
            binding.viewTeamPost.setupData(it)
        }
        viewmodel.postLoadMoreResult.observe(this) {
            binding.viewTeamPost.loadMoreData(it)
        }
        viewmodel.rankResult.observe(this) {
            // With no signed-in user the right side is null, so the icon then shows only when
            // founder is also null.
            if (it.founder == UserManager.getUser()?.id) {
                showInviteIcon()
            }
            // Queued on scrollContent so it runs after the layout work already pending on the main
            // thread.
            binding.scrollContent.post {
                updateBgInfo(
                    "https://cdn.running-app.example/config/banner/1750392508430.heic",
                    "#2C5E22"
                )
            }
        }
    }

    private fun setupAnimations() {

        binding.bgWeb.setIntensity("medium")
        binding.scrollContent.setOnVerticalScrollChangeListener(object :
            ConsecutiveScrollerLayout.OnScrollChangeListener {
            override fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int) {
                val progress = (scrollY / 1000f).coerceIn(0f, 1f)
                // Moves the root up by half the scroll distance; for example, scrollY 400 gives
                // translationY -200, a parallax effect.
                binding.rootContent.translationY = -scrollY * 0.5f
            }
        })
    }


    private fun setupData() {

        viewmodel.refresh()
    }

    private fun setupView() {
        setupAnimations()
        // Changing the rank type asks the view model for that ranking; the result comes back
        // through the rank observers.
        binding.viewTeamRank.onRankTypeChange = {
            viewmodel.getRank(it)
        }
        // Load-more asks for the next page, which comes back through postLoadMoreResult and is
        // appended by loadMoreData.
        binding.viewTeamPost.openLoadMore {
            viewmodel.loadMorePost()
        }
        binding.scrollContent.setOnVerticalScrollChangeListener(object :
            ConsecutiveScrollerLayout.OnScrollChangeListener {
            override fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int) {
            }
        })

    }


    /**
     * 显示邀请图标和点击邀请事件
     */
    private fun showInviteIcon() {
        binding.appBar.setupRightIcon(R.drawable.svg_invite)
        binding.appBar.setOnClickListener { showToastShort("todo") }
    }

    override fun createStateController(): ViewStateController {
        // The state views are bound to pageContent, so loading and error states cover only that
        // container.
        return ViewStateController.Builder().bind(binding.pageContent).build()
    }


    private fun updateBgInfo(imgUrl: String, bgColor: String) {
    }
}
