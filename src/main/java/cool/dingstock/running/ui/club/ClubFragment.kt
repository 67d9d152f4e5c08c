/*
 * Builds a club/community screen with a banner pager and horizontal rows for avatars, upcoming
 * activities, clubs and competitions, all filled from one ClubViewModel result LiveData.
 * onFragmentCreated registers with EventBus, attaches the result observer and then configures
 * adapters and lists. onVisibleFirst asks for the first load, and pull-to-refresh and login/logout
 * events ask again. Each result replaces whole adapter lists. Tapping the add-avatar item opens a
 * creation popup whose callback fetches an invite link and shows it in a share popup.
 */
package cool.dingstock.running.ui.club

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import com.lxj.xpopup.XPopup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.base.R
import cool.dingstock.running.base.recyclerview.AlignSnapHelper
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.expandTouchView
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.checkLoginThen
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.common.state.ILoadingDialogProvider
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.community.ClubBannerEntity
import cool.dingstock.running.data.model.community.ClubGroupEntity
import cool.dingstock.running.data.model.community.CommunityActivityEntity
import cool.dingstock.running.data.model.community.CommunityAvatarEntity
import cool.dingstock.running.data.model.community.CompetitionGroupEntity
import cool.dingstock.running.databinding.FragmentClubBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.club.adapter.ActivityViewDelegate
import cool.dingstock.running.ui.club.adapter.AddAvatarViewDelegate
import cool.dingstock.running.ui.club.adapter.AvatarViewDelegate
import cool.dingstock.running.ui.club.adapter.ClubBannerItemBinder
import cool.dingstock.running.ui.club.adapter.ClubViewDelegate
import cool.dingstock.running.ui.club.adapter.CreateAvatar
import cool.dingstock.running.ui.club.adapter.MatchViewDelegate
import cool.dingstock.running.ui.team.DrcSharePop
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.launch.Recorder
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own StateViewDelegate: the state controller wraps refreshLayout and the view model
 * is the state source, so loading and error states follow the view model.
 */
class ClubFragment : StateViewDelegate, BaseFragment(LayoutRes.fragment_club) {

    private val binding by viewBindingFragment(FragmentClubBinding::bind)

    /**
     * Created eagerly and given their delegates in setupView, so they are ready before the first
     * result arrives from refresh.
     */
    private val avatarAdapter = MultiTypeAdapter()
    private val activityAdapter = MultiTypeAdapter()
    private val competitionAdapter = MultiTypeAdapter()
    private val clubAdapter = MultiTypeAdapter()
    private val viewModel by viewModels<ClubViewModel>()

    private val bannerAdapter by lazy { BaseBinderAdapter() }

    /**
     * Reads binding, so this only works once the fragment's view exists.
     */
    override fun createStateController() =
        ViewStateController.Builder().bind(binding.refreshLayout).build()

    override fun setupStateProvider(): ViewStateSource = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Recorder.d("clubFragment onCreate")
    }

    /**
     * Unregisters the EventBus subscription made in onFragmentCreated, so updateData stops
     * receiving events after destruction.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        observeDataChange()
        setupView()
    }

    /**
     * Data is requested only when the page first becomes visible, not when it is created.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        Recorder.d("clubFragment onVisibleFirst")
        refresh()
    }



    /**
     * Public so other code can trigger a reload; updateData also calls it on login and logout.
     */
    fun refresh() {
        viewModel.refresh()
    }

    private var visibleBrandItems: List<Int> = ArrayList()

    /**
     * Calls loadImage on each ActivityViewDelegate holder between the first and last visible
     * positions; the safe cast skips positions whose holder is missing or of another type.
     */
    private fun loadVisibleItems(view: RecyclerView) {
        val layoutManager = view.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        for (i in first..last) {
            (view.findViewHolderForAdapterPosition(i) as? ActivityViewDelegate.VH)?.loadImage()
        }
    }

    /**
     * Mirror of loadVisibleItems: calls clear on the visible activity holders while the row is
     * moving.
     */
    private fun cancelLoading(view: RecyclerView) {
        val layoutManager = view.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        for (i in first..last) {
            (view.findViewHolderForAdapterPosition(i) as? ActivityViewDelegate.VH)?.clear()
        }
    }

    /**
     * Collected in lifecycleScope, so the request is cancelled with the fragment. onStart shows
     * the loading dialog, catch shows the error with a fallback text when the exception has no
     * message, and each emitted link dismisses loading and opens a DrcSharePop that cannot be
     * closed by an outside touch or by dragging.
     */
    private fun fetchInviteLink() {
        lifecycleScope.launch {
            viewModel.fetchInvite()
                .onStart {
                    showLoading(requireActivity())
                }.catch {
                    showErr(requireActivity(), it.message ?: "获取失败")
                }.collectLatest {
                    dismissLoading(requireActivity())
                    DrcSharePop(requireContext()).apply {
                        setupShareLink(it)
                    }.let {
                        XPopup.Builder(requireContext())
                            .hasStatusBar(true)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(it)
                            .show()
                    }
                }

        }
    }

    private fun observeDataChange() {
        viewModel.result.observe(this) {
            try {
                // Stops the pull-to-refresh animation first, so it ends even if a later step
                // throws.
                binding.refreshLayout.finishRefresh()
                if (it.banners == null || it.banners.isEmpty()) {
                    binding.layoutVp.visibility = View.GONE
                } else {
                    // The dots indicator is attached only when there is more than one banner, for
                    // example 3 banners attach it and 1 does not.
                    if (it.banners.size > 1) {
                        binding.dotsIndicator.attachTo(binding.banner)
                    }
                    binding.layoutVp.visibility = View.VISIBLE
                    bannerAdapter.setList(it.banners)
                }

                // Server avatars come first, followed by a CreateAvatar placeholder only for
                // logged-in users: 2 avatars while logged out give 2 items, 0 avatars while logged
                // in give 1 item, and 0 avatars while logged out hide the row.
                val items = ArrayList<Any>()
                it.avatars?.let {
                    items.addAll(it)
                }
                if (UserManager.hasLogin()) {
                    items.add(CreateAvatar())
                }
                if (items.isEmpty()) {
                    binding.rvAvatars.visibility = View.GONE
                } else {
                    binding.rvAvatars.visibility = View.VISIBLE
                    avatarAdapter.items = items
                    avatarAdapter.notifyDataSetChanged()
                }

                // activities is read without a null check; an empty list hides the whole
                // activities section.
                if (it.activities.isEmpty()) {
                    binding.layoutActivities.visibility = View.GONE
                } else {
                    binding.layoutActivities.visibility = View.VISIBLE
                    activityAdapter.apply {
                        this.items = it.activities
                        notifyDataSetChanged()
                    }
                }

                // Clubs and competitions are always replaced and their lists are never hidden,
                // even when empty.
                clubAdapter.items = it.clubGroup
                clubAdapter.notifyDataSetChanged()
                competitionAdapter.items = it.competitionGroup
                competitionAdapter.notifyDataSetChanged()
                // After each result the scroll view is brought back to the banner container.
                binding.scrollContent.smoothScrollToChildWithOffset(binding.layoutVp, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared setup for the club and competition rows: a horizontal list where every item gets a
     * 20dp left offset and no right offset, start-aligned snapping, and clipToPadding off so items
     * can draw into the padding.
     */
    private fun setupAlignRecyclerView(rv: RecyclerView, adapter: MultiTypeAdapter) {
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)

                //设置左端20
                outRect.left = 20.dpToPx(requireContext())

                //设置间隔
                outRect.right = 0.dpToPx(requireContext())
            }
        })
        val snapHelper = AlignSnapHelper(Gravity.START, true)
        snapHelper.attachToRecyclerView(rv)
        rv.clipToPadding = false
    }

    private fun setupView() {
        val w = DisplayUtils.getScreenWidth(requireContext())
        // Banner height is four thirds of the screen width: a 1080 px wide screen gives 4320 / 3 =
        // 1440 px.
        val h = (w * 4 / 3f).toInt()
        val paddingTop = DisplayUtils.dp2px(requireContext(), 480F)
        val lp = binding.banner.layoutParams
        lp.height = h
        binding.banner.layoutParams = lp
        // Binders and delegates are registered here, before any items are set, because each
        // adapter needs a registered type for every item class it receives.
        bannerAdapter.addItemBinder(ClubBannerEntity::class.java, ClubBannerItemBinder(), null)
        binding.banner.adapter = bannerAdapter
        avatarAdapter.register(CommunityAvatarEntity::class.java, AvatarViewDelegate())
        // The add item opens the popup only through checkLoginThen, so the login requirement is
        // checked at tap time as well as when the list is built.
        avatarAdapter.register(CreateAvatar::class.java, AddAvatarViewDelegate().apply {
            onItemClick = {
                checkLoginThen {
                    showAddPop()
                }
            }
        })
        activityAdapter.register(CommunityActivityEntity::class.java, ActivityViewDelegate())
        competitionAdapter.register(CompetitionGroupEntity::class.java, MatchViewDelegate())
        clubAdapter.register(ClubGroupEntity::class.java, ClubViewDelegate())

        val rvAvatar = binding.rvAvatars
        rvAvatar.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvAvatar.adapter = avatarAdapter
        rvAvatar.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos =
                    parent.getChildAdapterPosition(view)
                // Only the first avatar gets a 20dp leading offset, and the others sit side by
                // side.
                if (pos == 0) {
                    outRect.left = 20.dpToPx(requireContext())
                }
            }
        })

        val rvActivity = binding.rvComingSoon
        rvActivity.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvActivity.adapter = activityAdapter
        // Activity cards snap to the start edge. The first card is inset 20dp and the rest are
        // spaced 12dp apart.
        val snapHelper = AlignSnapHelper(Gravity.START)
        snapHelper.attachToRecyclerView(rvActivity)
        rvActivity.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 20.dpToPx(requireContext())
                } else {
                    outRect.left = 12.dpToPx(requireContext())
                }
            }
        })
        setupAlignRecyclerView(binding.rvListCooperation, clubAdapter)
        setupAlignRecyclerView(binding.rvListMatch, competitionAdapter)

        // Pull-to-refresh uses the same view model refresh; the result observer ends the
        // animation.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // Enlarges the tap areas of the small "see all" controls; the activities link passes an
        // explicit 10, while the others use the default.
        binding.tvAllActivities.expandTouchView(10)
        binding.ivAllClubs.expandTouchView()
        binding.ivAllMatch.expandTouchView()

        // Each "see all" control opens its list screen through a route string.
        binding.tvAllActivities.setOnClickListener {
            AppRoute.startApp("activity/list".toRoute())
        }

        binding.ivAllClubs.setOnClickListener {
            AppRoute.startApp("club/list".toRoute())
        }
        binding.ivAllMatch.setOnClickListener {
            AppRoute.startApp("competition/list".toRoute())
        }

        // Activity images load only when the row is idle; any other scroll state (dragging or
        // settling) clears the visible holders.
        binding.rvComingSoon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        loadVisibleItems(recyclerView)
                    }

                    else -> {
                        cancelLoading(recyclerView)
                    }
                }
            }
        })
    }

    /**
     * The popup's callback fetches the invite link. The popup has no dimmed background, closes on
     * an outside touch and tints the navigation bar with the app background color.
     */
    private fun showAddPop() {
        val pop = ClubCreatePop(requireContext()) {
            fetchInviteLink()
        }

        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .navigationBarColor(requireContext().getCompatColor(R.color.color_app_bg))
            .asCustom(pop)
            .show()
    }


    /**
     * Receives String events on the main thread. Only "login" and "logout" reload, because the
     * avatar row's CreateAvatar item depends on login state, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: String) {
        when (event) {
            "login", "logout" -> refresh()
        }
    }

    /**
     * Explicitly uses the StateViewDelegate implementation of setupDialogProvider.
     */
    override fun setupDialogProvider(): ILoadingDialogProvider? = super<StateViewDelegate>.setupDialogProvider()

    companion object {

        // Factory that returns a new instance typed as BaseFragment.
        fun instance(): BaseFragment = ClubFragment()
    }
}
