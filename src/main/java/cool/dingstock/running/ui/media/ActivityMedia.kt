/*
 * Shows a feed's media assets full screen in a ViewPager2 whose InfiniteMediaPagerAdapter maps
 * virtual page positions to real list indexes, with a title bar, a page indicator, a description
 * and a vote panel. onCreate reads the id, registers the ViewModel observers and then calls
 * loadData, and the first result creates the adapter and pager callbacks. Each page selection
 * updates the indicator, text and vote panel, and hooks the shown MediaViewFragment, whose
 * progress drives the indicator and whose auto-scroll callback moves to the next virtual page.
 * Vote clicks call the ViewModel's vote or cancelVote flows and redraw the panel when a flow
 * emits.
 */
package cool.dingstock.running.ui.media

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.feed.FeedAssetsData
import cool.dingstock.running.data.model.vote.VoteEntity
import cool.dingstock.running.data.model.vote.VoteOptionEntity
import cool.dingstock.running.databinding.ActivityMediaBinding
import cool.dingstock.running.ui.test.vote.VoteSplitView
import cool.dingstock.running.utils.Log
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ActivityMedia : BaseActivity<ActivityMediaBinding>() {

    companion object {
        const val TAG = "MediaActivity"
        private const val AUTO_SCROLL_DELAY_WITHOUT_VOTE = 5000L
        private const val AUTO_SCROLL_DELAY_WITH_VOTE = 10000L
        private const val DEBOUNCE_DELAY = 100L
    }
    /**
     * Inflated on first access and then reused, so every read of binding returns the same view
     * tree.
     */
    private val bindingLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMediaBinding.inflate(layoutInflater)
    }
    private val mediaVM: ActivityMediaVM by viewModels()
    /**
     * The adapter is built on this same list, so the observer refills it in place rather than
     * replacing it, and the adapter sees the new contents.
     */
    private val feedAssetsList = arrayListOf<FeedAssetsData>()
    /**
     * Created only when the first result arrives; the page callbacks that read it are registered
     * at that moment, so they can only run after it exists.
     */
    private lateinit var adapter: InfiniteMediaPagerAdapter
    /**
     * Holds the virtual pager position, not a list index; scrollToNext steps it by one and the
     * adapter maps it back to a real index.
     */
    private var currentPosition = 0
    /**
     * True from a drag until the pager settles, as set in handleScrollStateChanged.
     */
    private var isUserScrolling = false
    private var autoScrollJob: Job? = null
    private var currentFragment: MediaViewFragment? = null
    private var debounceJob: Job? = null

    override val binding: ActivityMediaBinding
        get() = bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is read before loadData, and the observers are registered before it, so the
        // loaded result is always delivered to them.
        initBundleData()
        fullScreen()
        observerDataChange()
        setupView()
        setupListeners()
        mediaVM.loadData()
    }

    /**
     * 初始化Bundle传递数据
     */
    private fun initBundleData() {
        // A missing extra leaves the ViewModel with an empty id instead of null.
        mediaVM.id = intent.getStringExtra("id") ?: ""
    }

    // 布局
    private fun setupView() {
    }

    /**
     * 切换页面
     *
     * @param position 切换后的页码
     */
    private fun handlePageSelected(position: Int) {
        Log.d(TAG, "handlePageSelected ${position}")
        // 取消之前未完成的防抖任务
        debounceJob?.cancel()
        // Each new selection cancels the pending job, so of several selections within 100 ms only
        // the last one reaches the check below.
        debounceJob = lifecycleScope.launch {
            delay(DEBOUNCE_DELAY)

            if (!isUserScrolling) {
            }
        }

        // The steps run in this order: updateVoteDisplay may overwrite the text set by
        // updateDescription, and notifyFragmentVisibilityChanged attaches the listeners before
        // progress restarts.
        updateCurrentPosition(position)
        updateIndicator(position)
        updateDescription(position)
        updateVoteDisplay(position)

        // 通知Fragment显示状态变化
        notifyFragmentVisibilityChanged(position)
        startAutoScrollDelayed()
    }


    private fun updateCurrentPosition(position: Int) {
        currentPosition = position
        val realPosition = adapter.getRealPosition(position)
        binding.mediaIndicator.setActivePosition(realPosition)
        // A new page starts with an empty progress bar, which the fragment's progress listener
        // then fills.
        binding.mediaIndicator.setProgress(0f)

        Log.d(TAG, "updateCurrentPosition Position updated: virtual=$position, real=$realPosition")
    }

    private fun updateIndicator(position: Int) {
        Log.d(TAG, "updateIndicator ${position}")
        val realPosition = adapter.getRealPosition(position)
        binding.mediaIndicator.setActivePosition(realPosition)
    }

    private fun updateDescription(position: Int) {
        Log.d(TAG, "updateDescription ${position}")
        val realPosition = adapter.getRealPosition(position)
        // getDataAt takes the virtual position; the adapter resolves it to the asset, and a null
        // result leaves the old text in place.
        val assetData = adapter.getDataAt(position)
        assetData?.let {
            binding.tvDesc.setText(it.desc)
        }
    }

    private fun updateVoteDisplay(position: Int) {
        Log.d(TAG, "updateVoteDisplay ${position}")
        val realPosition = adapter.getRealPosition(position)
        val assetData = adapter.getDataAt(position)

        assetData?.let { asset ->
            val hasVote = asset.hasVote()

            // 从 mediaVM 的 voteGroup 中获取对应的投票数据
            val voteEntity = mediaVM.voteGroup.value?.votes?.find { it.voteId == asset.voteId }

            // The panel shows only when the asset reports a vote and its entity was found. For
            // example, with hasVote true but no matching voteId, the panel is GONE.
            binding.voteGroup.visibility = if (hasVote && voteEntity != null) View.VISIBLE else View.GONE

            if (voteEntity != null) {
                binding.voteGroup.updateVoteData(voteEntity)
                // The vote title replaces the asset description set just before.
                binding.tvDesc.setText(voteEntity.title)
            }
        }
    }

    /**
     * 通知Fragment可见性变化
     */
    private fun notifyFragmentVisibilityChanged(position: Int) {
        // 获取当前显示的Fragment
        val currentFragment = supportFragmentManager.findFragmentByTag("f$position") as? MediaViewFragment

        // 通知当前Fragment变为可见
        currentFragment?.let { fragment ->
            this.currentFragment = fragment
            // 设置当前Fragment的监听器
            setupFragmentListeners(fragment)
            fragment.onVisibilityChanged(true)
            fragment.resetProgress() // 重置进度
        }

        // 通知其他Fragment变为不可见
        for (i in 0 until adapter.itemCount) {
            if (i != position) {
                val otherFragment = supportFragmentManager.findFragmentByTag("f$i") as? MediaViewFragment
                otherFragment?.onVisibilityChanged(false)
            }
        }
    }

    /**
     * 设置Fragment监听器
     */
    private fun setupFragmentListeners(fragment: MediaViewFragment) {
        // 设置进度更新监听
        fragment.setProgressListener { progress ->
            binding.mediaIndicator.setProgress(progress)
        }

        // 设置自动滚动监听
        fragment.setAutoScrollListener {
            // When the fragment reports that its playback time is done, the pager advances.
            scrollToNext()
        }
    }

    /**
     * 切换下一页
     */
    private fun scrollToNext() {
        // This animates to the next virtual page, which fires onPageSelected and so repeats the
        // whole selection flow for the new page.
        binding.vpContent.setCurrentItem(currentPosition + 1, true)
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScrollDelayed(){
        Log.d(TAG,"Auto scroll started with fragment")
        // Here the tag is built from the real position, and the fragment's progress timer is
        // started as well as reset.
        val currentFragment = supportFragmentManager.findFragmentByTag("f${adapter.getRealPosition(currentPosition)}") as MediaViewFragment?

        if (currentFragment != null) {
            this.currentFragment = currentFragment
            setupFragmentListeners(currentFragment)
            currentFragment.onVisibilityChanged(true)
            currentFragment.resetProgress() // 重置进度
            currentFragment.startProgressUpdate()
            Log.d(TAG,"Auto scroll started with fragment")
        }else{
            // Fragment尚未创建，稍后重试
            lifecycleScope.launch {
                // The retry runs every 50 ms until a fragment with that tag exists; the loop ends
                // when lifecycleScope is cancelled.
                delay(50)
                startAutoScrollDelayed()
            }
        }
    }

    /**
     * 暂停自动滚动
     */
    private fun pauseAutoScroll() {
    }

    /**
     * 恢复自动滚动
     */
    private fun resumeAutoScroll() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The status bar placeholder takes the height of the top status-bar inset; the insets are
        // returned unconsumed so other views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBar) { v, insets ->
            val systemBarInsets: androidx.core.graphics.Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.layoutParams = v.layoutParams.apply {
                height = systemBarInsets.top
            }
            insets
        }
    }
    /**
     * ViewPager
     */
    private fun setupViewPager() {
        adapter = InfiniteMediaPagerAdapter(supportFragmentManager, lifecycle, feedAssetsList)
        binding.vpContent.adapter = adapter
        // 初始虚拟位置
        val initialPosition = adapter.getVirtualPosition(0)
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d(TAG,"onPageSelected")
                handlePageSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                handleScrollStateChanged(state)
            }
        })
        // The jump is not animated, and ViewPager2 still reports it through onPageSelected.
        binding.vpContent.setCurrentItem(initialPosition, false)
    }

    /**
     * 处理滚动状态变化
     */
    private fun handleScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                isUserScrolling = true
                // A drag marks the user as scrolling, and the idle state clears the mark; the
                // settling state changes nothing.
                pauseAutoScroll()
            }
            ViewPager2.SCROLL_STATE_IDLE -> {
                isUserScrolling = false
                resumeAutoScroll()
            }
        }
    }

    /**
     * 监听数据变化
     */
    private fun observerDataChange() {
        mediaVM.resultLiveData.observe(this) {
            // Each result fully replaces the list instead of adding to it.
            feedAssetsList.clear()
            for (asset in it.assets) {
                feedAssetsList.add(asset)
            }
            if (::adapter.isInitialized) {
                adapter.notifyDataSetChanged()
            } else {
                setupViewPager()
            }
            // The indicator counts real assets, not virtual pages.
            binding.mediaIndicator.setIndicatorCount(feedAssetsList.size)
            binding.tvTitle.setText(it.title)
            binding.tvSubtitle.setText(it.subtitle)
            binding.ivIcon.load(it.avatar)
            // With no assets, the pager keeps its state and auto-scroll is not started.
            if (feedAssetsList.isNotEmpty()) {
                val initialPosition = adapter.getVirtualPosition(0)
                binding.vpContent.setCurrentItem(initialPosition, false)
                updateCurrentPosition(initialPosition)
                // 延迟启动自动滚动
                lifecycleScope.launch {
                    // The short wait gives the pager time to create the first fragment;
                    // startAutoScrollDelayed keeps retrying if it is still missing.
                    delay(100)
                    startAutoScrollDelayed()
                }
            }
        }
        mediaVM.voteGroup.observe(this) {
            // Only the first vote of the group is pushed to the panel; per-page matching happens
            // in updateVoteDisplay.
            it?.votes?.firstOrNull()?.let { voteEntity ->
                binding.voteGroup.updateVoteData(voteEntity)
            }
        }
    }

    private fun getVoteForAsset(voteId: String?): Any? {
        // A null or empty voteId gives null without asking the ViewModel.
        return if (voteId.isNullOrEmpty()) {
            null
        } else {
            mediaVM.getVoteEntity(voteId)
        }
    }

    /**
     * 设置点击事件
     */
    private fun setupListeners() {
        binding.layoutClose.setOnClickListener {
            finish()
        }
        binding.voteGroup.setupListener(object : VoteSplitView.OnVoteClickListener {
            override fun onVoteClick(item: VoteEntity?, optionEntity: VoteOptionEntity?) {
                // A click that lacks either the vote or the option is ignored.
                if (item == null || optionEntity == null) return
                handleVoteClick(item, optionEntity)
            }
        })
    }

    /**
     * 处理投票点击
     */
    private fun handleVoteClick(item: VoteEntity, optionEntity: VoteOptionEntity) {
        lifecycleScope.launch {
            try {
                // Tapping the option that is already selected withdraws the vote; any other option
                // casts a vote.
                if (item.selectId == optionEntity.optionId) {
                    // A missing group id is sent as an empty string.
                    mediaVM.cancelVote(mediaVM.voteGroup.value?.id ?: "", item.voteId, optionEntity.optionId).catch {
                        // On error, a toast is shown and the flow ends without emitting, so the
                        // local vote and panel stay unchanged.
                        showToastShort(it.localizedMessage ?: "取消投票失败")
                    }.collectLatest {
                        // The local entity changes only after the server call emits, and the panel
                        // is then redrawn from it.
                        item.cancelVote(optionEntity.optionId)
                        binding.voteGroup.updateVoteData(item)
                    }
                } else {
                    mediaVM.vote(mediaVM.voteGroup.value?.id?:"", item.voteId?:"", optionEntity.optionId?:"").catch {
                        showToastShort(it.localizedMessage ?: "投票失败")
                    }.collectLatest {
                        item.vote(optionEntity.optionId)
                        binding.voteGroup.updateVoteData(item)
                    }
                }
            } catch (e: Exception) {
                // Exceptions that escape the flow handlers end up here as a generic retry toast.
                Log.e(TAG, "Vote operation failed", e)
                showToastShort("操作失败，请重试")
            }
        }
    }
}
