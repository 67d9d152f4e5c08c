/*
 * Runs the profile tab: it shows the user's avatar, nickname and signature, a row of count tiles,
 * and a paged list of the user's workout posts. refresh() asks ProfileViewModel for user info,
 * profile counts and posts, and the observers set up in observerDataChange write each result into
 * the binding or the DrcAdapter. onFragmentCreated registers with EventBus, attaches the
 * observers, wires the views and applies insets, in that order. The first time the fragment
 * becomes visible it refreshes, and the "login", "update_user_info" and "update_gear_count" events
 * refresh it again. UserManager holds the user that the observers store and that refresh() reads
 * for the post query.
 */
package cool.dingstock.running.ui.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.therouter.TheRouter
import cool.dingstock.running.R
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.common.base.navigationTo
import cool.dingstock.running.common.base.refresh.FetchResult
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.loadAvatar
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.FragmentProfileBinding
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.login.CommonUrl
import cool.dingstock.running.ui.profile.cell.UserPostCell
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    private val binding: FragmentProfileBinding by viewBindingFragment()
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * The adapter is a field, so it lives as long as the fragment, not just its view. Its
     * load-more callback asks the view model for the next page, which comes back through
     * listResult as LoadMoreSuccess or LoadMoreFailed.
     */
    private val postAdapter = DrcAdapter().also {
        it.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    companion object {
        fun instance(): ProfileFragment {

            return ProfileFragment()
        }
    }

    private fun observerDataChange() {
        // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed. Each
        // FetchResult branch ends the loading state it belongs to.
        viewModel.listResult.observe(viewLifecycleOwner) {
            when (it) {
                is FetchResult.LoadMoreFailed -> {
                    postAdapter.loadMoreModule.loadMoreFail()
                }
                is FetchResult.LoadMoreSuccess -> {
                    postAdapter.loadMoreModule.loadMoreComplete()
                    // An empty page means there is nothing left: loadMoreComplete is followed by
                    // loadMoreEnd and nothing is appended. A page of 10 items is appended instead.
                    if (it.data.isEmpty()) {
                        postAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        // The list is cast to MutableList<Any> because that is the element type
                        // the adapter accepts.
                        postAdapter.addData(it.data as MutableList<Any>)
                    }
                }
                is FetchResult.RefreshFailed -> {
                    postAdapter.loadMoreModule.loadMoreFail()
                    binding.refreshLayout.finishRefresh()
                }
                is FetchResult.RefreshSuccess -> {
                    binding.refreshLayout.finishRefresh()
                    // A refresh replaces the whole list instead of appending to it.
                    postAdapter.setNewInstance(it.data as MutableList<Any>)
                }
            }

        }

        viewModel.countResult.observe(viewLifecycleOwner) {
            // With a null result the tiles keep the default titles and icons set in setupView.
            if (it == null) return@observe
            binding.apply {
                viewBp.setupData(it.pb)
                viewGear.setupData(it.gear)
                viewPostcard.setupData(it.passport)
                viewClubs.setupData(it.club)
                viewAchievement.setupData(it.achievement)
                viewActivities.setupData(it.activity)
            }
        }

        viewModel.userResult.observe(viewLifecycleOwner) {
            binding.apply {
                // The user result also ends the pull-to-refresh indicator, as the list results do.
                refreshLayout.finishRefresh()
                // A null avatar is passed to loadAvatar as an empty string.
                ivAvatar.loadAvatar(it.avatar ?: "")
                tvNickname.text = it.username
                // Stores the fetched user so later reads of UserManager.getUser(), such as the post
                // query in refresh(), use it.
                UserManager.updateUser(it)
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun refresh() {
        viewModel.fetchUserInfo()
        viewModel.getProfileInfo()
        // The id is read from UserManager when this call is made and falls back to an empty string
        // when no user is stored.
        viewModel.getUserPost(UserManager.getUser()?.id ?: "")
    }

    /**
     * 设置全面屏
     */
    private fun setupFullScreen() {
        // System bar insets become padding on the refresh layout. The insets are returned
        // unconsumed, so they are still passed on to the child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.refreshLayout) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            Log.d("WEB Activity", "left${inset.left} ,top${inset.top}  right${inset.right}  bottom${inset.bottom} ")
            v.updatePadding(
                left = inset.left,
                top = inset.top,
                right = inset.right,
                bottom = inset.bottom
            )
            insets

        }
    }

    /**
     * 设置recyclerView
     */
    private fun setupRecyclerView() {
        // WorkoutDetailEntity items are drawn by UserPostCell, and a click opens the workout
        // detail route with that item's id.
        postAdapter.addItemBinder(
            WorkoutDetailEntity::class.java,
            UserPostCell {
                TheRouter.build(toRoute("workout/detail"))
                    .withString("id", it.id)
                    .navigation(context)
            })

        binding.rvPost.apply {
            adapter = postAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearItemDecoration(
                    dividerHigh = dpToPx(32, requireContext())
                )
            )
        }
    }

    private fun setupView() {
        // The VIP entry is hidden whenever ConfigManager reports that the app is reviewing.
        binding.layoutVipEntry.isVisible = !ConfigManager.instance.isReviewing()
        setupRecyclerView()
        binding.layoutVipEntry.setOnClickListener {
            DrcRepository().loadCommonAndGo(CommonUrl.VIP)
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        //个人信息
        binding.ivAvatar.setOnClickListener {
            navigationTo("profile")
        }
        //社群（社群）
        binding.viewClubs.setOnClickListener {
            // The clubs and activities tiles each pass a "type" argument to their own route:
            // "club" for my/community, "activity" for my/club.
            val bundle = Bundle().apply { putString("type", "club") }
            AppRoute.startApp(toRoute("my/community"), bundle = bundle)
        }
        //活动
        binding.viewActivities.setOnClickListener {
            val bundle = Bundle().apply { putString("type", "activity") }
            AppRoute.startApp(toRoute("my/club"), bundle = bundle)
        }
        //装备(跑鞋)
        binding.viewGear.setOnClickListener {
            navigationTo("shoes/manage")
        }
        //设置
        binding.viewSetting.setOnClickListener {
            navigationTo("setting")
        }

        //成就详情
        binding.viewAchievement.setOnClickListener {
            navigationTo("achievement/detail")
        }

        // These defaults show until countResult delivers data, which setupData then overwrites.
        binding.apply {
            viewBp.setupDefaultData("PB记录", R.drawable.svg_profile_pb)
            viewClubs.setupDefaultData("社群", R.drawable.svg_profile_club)
            viewActivities.setupDefaultData("活动", R.drawable.svg_profile_activities)
            viewGear.setupDefaultData("跑鞋", R.drawable.svg_profile_gear)
            viewPostcard.setupDefaultData("跑者护照", R.drawable.svg_profile_postcard)
            viewAchievement.setupDefaultData("成就", R.drawable.svg_profile_achievement)
        }
    }

    private fun updateUserInfo() {
        binding.ivAvatar.loadAvatar(UserManager.getUser()?.avatar ?: "")
        binding.tvNickname.text = UserManager.getUser()?.username
        binding.tvDesc.text = UserManager.getUser()?.signature
        // The description is hidden when the signature is null or empty.
        binding.tvDesc.isVisible = !UserManager.getUser()?.signature.isNullOrEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onFragmentCreated, so each view lifetime registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this@ProfileFragment)
        observerDataChange()
        setupView()
        setupFullScreen()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // updateUserInfo fills the header from the stored user right away, before the refreshed
        // user result arrives.
        refresh()
        updateUserInfo()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where refresh() touches views.
     * Strings other than the three listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: String) {
        when (event) {
            "login", "update_user_info", "update_gear_count" -> {
                refresh()
            }
        }
    }
}
