/*
 * Shows the details of one workout, loaded with the "id" extra through WorkoutDetailVM.refresh.
 * Results come back through detailLiveData, whose observer fills the map, summary, charts,
 * statistics and post card. Pulling the refresh header down far enough on the map tab vibrates and
 * runs an animation that slides the state view off screen and brings the bottom area in. The back
 * icon, or the chart's back control, reverses that animation. The flags isHideList,
 * notExecuteAnimator and willShowBottomChart keep scroll handling and the animations apart. The
 * activity registers on EventBus in onCreate and unregisters in onDestroy, and it forwards each
 * lifecycle callback to the map view.
 */
package cool.dingstock.running.ui.workout

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import cool.dingstock.running.R
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.data.event.EventDeleteWorkout
import cool.dingstock.running.data.event.EventUpdateWorkoutDetail
import cool.dingstock.running.data.model.ReactionItem
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.databinding.ActivityRunningDetailBinding
import cool.dingstock.running.ui.workout.dialog.MapLayerDialog
import cool.dingstock.running.ui.workout.dialog.WorkoutDetailPopDialog
import cool.dingstock.running.ui.workout.dialog.WorkoutEditDialog
import cool.dingstock.running.ui.workout.publish.WorkoutPublishDialog
import cool.dingstock.running.ui.workout.publish.view.PostCardView
import cool.dingstock.running.ui.workout.share.WorkoutShareActivity
import cool.dingstock.running.ui.workout.view.RunSumDataView
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.StatusBarUtil
import cool.dingstock.running.utils.VibrateUtil
import cool.dingstock.running.utils.getCompatColor

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import java.io.File

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own StateViewDelegate: the view model is the state source, and the controller is
 * bound to stateView, so loading and error states are drawn there.
 */
class WorkoutDetailActivity : BaseActivity<ActivityRunningDetailBinding>(), StateViewDelegate {
    /**
     * Inflated on first access; the synchronized lazy makes sure only one binding instance is ever
     * created and returned.
     */
    override val binding: ActivityRunningDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRunningDetailBinding.inflate(layoutInflater)
    }

    // 是否允许上拉显示地图信息
    private var enablePullShowDetail = true
    /**
     * Both start from InRunConfig and are passed to MapLayerDialog as its initial values; the
     * dialog callbacks update them and write them back to InRunConfig.
     */
    private var mapPrivacy = InRunConfig.protectPrivacy
    private var mapSegment = InRunConfig.segment
    private val viewModel: WorkoutDetailVM by viewModels()

    /**
     * Falls back to an empty string when the extra is missing; the same value is passed to every
     * refresh call.
     */
    private var id: String = ""

    // 动画高度改变
    private var valueAnimator: ValueAnimator? = null

    /**
     * Header offset seen in the previous onHeaderMoving call; comparing the new offset with it
     * tells whether the header is being pulled further down.
     */
    private var pullOffset = 0
    /**
     * Set when the pull crosses the threshold, then cleared again inside hideDetailList in the
     * same call.
     */
    private var willShowBottomChart = false

    /**
     * Compared with the header offset that the refresh layout reports in onHeaderMoving.
     */
    private val VIBRATE_THRESHOLD = 300

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparentStatus(window)
        // Registers so that reloadData receives EventUpdateWorkoutDetail; onDestroy unregisters it
        // before super.onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        id = intent.extras?.getString("id") ?: ""
        // Observers are attached before loadData, so the first detail emission already reaches the
        // views.
        observerDataUpdate()
        setupStateView()
        setupView()

        loadData()
        window.navigationBarColor = getCompatColor(R.color.color_bg_app)
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy, while the binding is still usable.
        binding.mapView.onDestroy()
        // Drops the animator reference; the animator itself is not cancelled here.
        valueAnimator = null
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        binding.mapView.onRestart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Delivered on the main thread. It refreshes the same id, and the new data arrives through the
     * detailLiveData observer.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadData(event: EventUpdateWorkoutDetail) {
        viewModel.refresh(id)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * False only while the hide animation runs; the scroll listener ignores scroll changes while
     * it is false or while the list is hidden.
     */
    private var notExecuteAnimator = true

    override fun setupStateProvider(): ViewStateSource {
        return viewModel
    }

    override fun createStateController(): ViewStateController {
        return ViewStateController.Builder()
            .bind(binding.stateView).build()
    }

    private fun setupScroll() {
        binding.refreshLayout.setOnMultiListener(object : OnMultiListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Without map data the pull gesture does nothing, so no tips are shown and the
                // chart is never opened.
                if (viewModel.noMapData) {
                    return
                }
                // For example, offsets 120 then 150 count as pulling, while 150 then 140 do not,
                // and the tips are hidden.
                val isPulling = offset > pullOffset
                pullOffset = offset

                // 是否显示执行提醒
                if (enablePullShowDetail && isPulling) {
                    binding.sumdataView.showTips()
                } else {
                    binding.sumdataView.hideTips()
                }
                // 是否需要震动反馈
                if (enablePullShowDetail && isPulling && offset > VIBRATE_THRESHOLD && !willShowBottomChart) {
                    willShowBottomChart = true
                    VibrateUtil().vibrate(this@WorkoutDetailActivity)
                    hideDetailList()
                }
            }

            override fun onHeaderReleased(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                Log.d("onHeaderReleased", "释放头部")
            }

            @SuppressLint("RestrictedApi")
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterReleased(
                refreshFooter: RefreshFooter?,
                mFooterHeight: Int,
                mExtendFooterHeight: Int
            ) {
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterFinish(layout: RefreshFooter?, success: Boolean) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
            }

        })
        // While the list is shown, the map moves up with the content (scrollY 200 gives
        // translationY -200), and the app bar fades in with the scroll.
        binding.scrollContent.setOnScrollChangeListener(View.OnScrollChangeListener { scrollView, x, scrollY, oldX, oldY ->
            Log.d(
                "detail",
                "onScrollChange $scrollY"
            )
            if (notExecuteAnimator && !isHideList) {
                changeTabbarAlpha(scrollY)
                binding.mapView.translationY = -scrollY.toFloat()
            } else {
                Log.d("detail", "不处理")
            }
        })
    }

    private fun setupView() {
        val statusBarParams = binding.statusBar.layoutParams
        // Sizes the status bar spacer to the height that ImmersionBar reports, because the status
        // bar was made transparent in onCreate.
        statusBarParams.height = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this);
        binding.statusBar.layoutParams = statusBarParams

        // Runs before the lifecycle forwards in onStart and onResume reach the map view.
        binding.mapView.onCreate()

        // Starts with a fully transparent app bar, the same as scroll position 0.
        changeTabbarAlpha(0)
        binding.iconBack.setOnClickListener { activityFinish() }
        binding.ivShare.setOnClickListener {
            val intent = Intent(this, WorkoutShareActivity::class.java)
            // Passes the current detail, which is still null if nothing has loaded yet.
            intent.putExtra("detail", viewModel.detailLiveData.value)
            startActivity(intent)
        }

        // A null highlight clears the map marker. Otherwise the highlighted timestamp is looked up
        // in niceItemMap, and a missing entry also passes a null position.
        binding.bottomChart.highlightCallback = {
            if (it == null) {
                binding.mapView.mapDrawer?.updatePositionMarker(null)
            } else {
                val niceItem = viewModel.detailLiveData.value?.niceItemMap?.get(it.timestamp)
                binding.mapView.mapDrawer?.updatePositionMarker(niceItem?.latLng)
            }
        }
        binding.layoutPublish.setOnClickListener {
            showPublishDialog()
        }
        // Each reaction change calls the view model first; the local detail, the reaction item and
        // the card are changed only after the flow emits, and errors only show a toast.
        binding.viewPostInfo.onEmojiDelegate = object : PostCardView.OnEmojiDelegate {
            override fun addReaction(reaction: ReactionItem) {
                lifecycleScope.launch {
                    viewModel.addReaction(reaction.reaction)
                        .catch {
                            showToastShort(it.localizedMessage)
                        }.collectLatest {
                            // Skips items already marked as reacted, so the count is not increased
                            // twice for the same reaction.
                            if (reaction.reacted) return@collectLatest
                            viewModel.detailLiveData.value?.addReaction(reaction);
                            reaction.reacted = true
                            binding.viewPostInfo.addReaction(reaction);
                        }
                }
            }

            override fun deleteReaction(reaction: ReactionItem) {
                lifecycleScope.launch {
                    viewModel.deleteReaction(reaction.reaction)
                        .catch {
                            showToastShort(it.localizedMessage)
                        }.collectLatest {
                            // Mirrors addReaction: the detail count and the card are reduced, and
                            // the item is marked as not reacted.
                            viewModel.detailLiveData.value?.reduceReaction(reaction);
                            reaction.reacted = false
                            binding.viewPostInfo.reduceReaction(reaction);
                        }
                }
            }
        }

        // Switches between the map and post tabs; enablePullShowDetail is true only on the map
        // tab, so the pull gesture opens the chart only there.
        binding.sumdataView.addSegmentChangeListener(object : RunSumDataView.OnSegmentCheck {
            override fun checkMap() {
                // A null detail counts as having no track, so the mask stays visible.
                if (viewModel.detailLiveData.value?.polylineItems?.isNotEmpty() == true) {
                    binding.mapMaskView.visibility = View.GONE
                } else {
                    binding.mapMaskView.visibility = View.VISIBLE
                }

                binding.workoutPostView.visibility = View.GONE
                enablePullShowDetail = true
            }

            override fun checkPost() {
                binding.workoutPostView.visibility = View.VISIBLE
                // The post tab always covers the map with the mask.
                binding.mapMaskView.visibility = View.VISIBLE
                // A null posted value counts as not posted and shows the publish entry.
                if (viewModel.detailLiveData.value?.posted == true) {
                    binding.layoutPublish.visibility = View.GONE
                    binding.viewPostInfo.visibility = View.VISIBLE
                } else {
                    binding.layoutPublish.visibility = View.VISIBLE
                    binding.viewPostInfo.visibility = View.GONE
                }
                enablePullShowDetail = false
            }
        })

        // The menu opens below ivMore, shifted down 16dp, and its three actions open the delete,
        // edit and map layer dialogs.
        binding.ivMore.setOnClickListener {
            XPopup.Builder(this)
                .navigationBarColor(getColor(R.color.color_bg_app))
                .atView(binding.ivMore)
                .offsetY(16.dpToPx(this))
                .popupPosition(PopupPosition.Bottom)
                .asCustom(WorkoutDetailPopDialog(this, object : WorkoutDetailPopDialog.PopClickListener {
                    override fun onClickDelete() {
                        showDeleteDialog()
                    }

                    override fun onClickEdit() {
                        showEditDialog()
                    }

                    override fun onClickSetting() {
                        showSettingDialog()
                    }
                }))
                .show()
        }

        // 返回刷列表
        binding.bottomChart.binding.layoutBackToDetail.setOnClickListener {
            // The chart's back control runs the reverse animation that brings the list back.
            executeShowContentAnimator()
        }

        setupScroll()
    }

    /**
     * @param startHeight 开始高度
     * 地图全屏
     */
    private fun mapViewFullScreen(startHeight: Int) {
        valueAnimator?.cancel()
        // 全屏
        startAnimator(startHeight, resources.displayMetrics.heightPixels)
    }

    private fun mapViewQuitFullScreen() {
        // Since startAnimator(1, 0) moves downward, percent = (value - 1) / (0 - 1): value 1 gives
        // 0 and value 0 gives 1, so onAnimatorUpdate receives 0 to 1 with mapNeedFull false.
        startAnimator(1, 0)
    }

    private fun observerDataUpdate() {
        viewModel.apply {
            // A successful post refreshes the detail and closes the publish dialog; a false result
            // does nothing.
            postResultLiveData.observe(this@WorkoutDetailActivity) {
                if (it) {
                    viewModel.refresh(id)
                    publishDialog?.dismiss()
                }
            }

            // Runs on every load and refresh, so every view below is rebuilt from the latest
            // entity.
            detailLiveData.observe(this@WorkoutDetailActivity) {
                binding.mapMaskView.isVisible = it.polylineItems.isEmpty()
                binding.tvPageTitle.text = it.getWorkoutTitle()
                binding.tvSubtitle.text = it.getWorkoutSubTitle()
                if (it.heartrate.isNullOrEmpty()) {
                    binding.viewHeart.visibility = View.GONE
                } else {
                    binding.viewHeart.visibility = View.VISIBLE
                    binding.viewHeart.setupData(it)
                }
                if (!it.polylineItems.isNullOrEmpty()) {
                    binding.mapMaskView.visibility = View.GONE
                    // The drawer may not exist yet; in that case the safe call skips drawing the
                    // track.
                    binding.mapView.mapDrawer?.drawWorkoutPolyline(it.polylineItems, it.segmentItems)
                } else {
                    binding.mapMaskView.visibility = View.VISIBLE
                }
                binding.sumdataView.updateData(it)
                // 有无发表信息
                updatePostVisible(it)
                binding.viewPostInfo.updateData(it)

                binding.bottomChart.updateData(it)
                binding.paceStatisticsView.setupData(it)
                binding.paceStatisticsView.updateData(it.niceItemList)

                binding.paceSegmentView.updateData(it.segments)
                binding.viewTrainingSegment.updateData(it.trainingSegments)
                binding.viewStatistics.updateData(it.upgradeSamples)
                binding.viewDevice.setupData(it)
                binding.layoutBottomArea.isVisible = true
                // Posted so the bottom area's measured height is known. Unless the chart is shown,
                // it is then pushed fully below its own top, so it starts hidden. Both animators
                // slide by this height, so before the first detail arrives they move it by 0.
                binding.layoutBottomArea.post {
                    bottomLayerHeight = binding.layoutBottomArea.height.toFloat()
                    if (!isHideList) {
                        binding.layoutBottomArea.translationY = bottomLayerHeight
                    }
                }
            }
        }
    }

    fun showDeleteDialog() {
        DLCommonDialog.Builder(this)
            .titleTxt("确认删除吗？")
            .confirmTxt("确认").setConfirmTxtColor("#E6FF382B")
            .cancelTxt("取消").setCancelTxtColor("#BFFFFFFF")
            .onCancelClick {

            }
            .onConfirmClick {
                lifecycleScope.launch {
                    // An unloaded detail sends an empty id to deleteWorkout.
                    viewModel.deleteWorkout(viewModel.detailLiveData.value?.id ?: "")
                        .catch {
                            ToastUtil.shortMsg("删除失败")
                        }
                        .collectLatest {
                            // Closes the page first and then posts EventDeleteWorkout, so other
                            // subscribers can drop the deleted workout.
                            ToastUtil.shortMsg("删除成功")
                            finish()
                            org.greenrobot.eventbus.EventBus.getDefault().post(EventDeleteWorkout())
                        }
                }
            }
            .build()
            .show()
    }

    fun showEditDialog() {
        // Does nothing until a detail has loaded.
        val data = viewModel.detailLiveData.value ?: return
        XPopup.Builder(this)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .navigationBarColor(getColor(R.color.color_bg_app))
            .asCustom(WorkoutEditDialog(this, this, data))
            .show()
    }

    fun showSettingDialog() {
        XPopup.Builder(this)
            .navigationBarColor(getColor(R.color.color_bg_app))
            .asCustom(
                MapLayerDialog(
                    this,
                    mapPrivacy,
                    mapSegment,
                    {
                        // Each callback stores the choice, writes it back to InRunConfig, and
                        // applies it to the map drawer at once.
                        mapPrivacy = it
                        InRunConfig.protectPrivacy = mapPrivacy
                        binding.mapView.mapDrawer?.changePrivacyState(mapPrivacy)
                    },
                    {
                        mapSegment = it
                        InRunConfig.segment = mapSegment
                        binding.mapView.mapDrawer?.changeSegmentVisible(mapSegment)
                    })
            )
            .show()
    }


    private var bottomLayerHeight = 0f

    /**
     * Kept in a field so the postResultLiveData observer can dismiss it after a successful post.
     */
    private var publishDialog: WorkoutPublishDialog? = null

    private fun showPublishDialog() {
        // Does nothing until a detail has loaded.
        val detailLiveData = viewModel.detailLiveData.value ?: return
        publishDialog = WorkoutPublishDialog(this).apply {
            // Images with an empty realPath are dropped, and the rest are wrapped as Files before
            // they are passed with the text to updatePost.
            saveDelegate = { content, img ->
                viewModel.updatePost(
                    img.filterNot { wrapper ->
                        wrapper.realPath.isEmpty()
                    }.map {
                        File(it.realPath)
                    },
                    content
                )
            }
        }

        publishDialog?.setupData(detailLiveData)
        XPopup.Builder(this)
            .isViewMode(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .navigationBarColor(getColor(R.color.color_bg_app))
            .asCustom(publishDialog)
            .show()
    }

    private fun activityFinish() {
        Log.d("Detail", "onClickFinish")
        // While the chart is shown, back reverses the animation and resets the app bar to
        // transparent instead of finishing.
        if (isHideList) {
            executeShowContentAnimator()
            changeTabbarAlpha(0)
        } else {
            finish()
        }
    }

    private fun changeTabbarAlpha(scrollY: Int) {
        // Maps scroll to app bar opacity: below 0 gives transparent, 0 to 350 gives scrollY / 350
        // (175 gives 0.5), and above 350 gives opaque.
        val alpha = scrollY.toFloat()
        when {
            alpha < 0 -> {
                binding.appBar.setBackgroundColor(
                    ColorUtils.withAlpha(
                        getCompatColor(R.color.color_141414),
                        0.0f
                    )
                )
            }
            scrollY > 350 -> {
                binding.appBar.setBackgroundColor(getCompatColor(R.color.color_141414))
            }
            else -> {
                binding.appBar.setBackgroundColor(
                    ColorUtils.withAlpha(
                        getCompatColor(R.color.color_141414),
                        alpha / 350
                    )
                )
            }
        }
    }

    // 开始动画 // 目标地图高度
    private fun startAnimator(startHeight: Int, endHeight: Int) {
        valueAnimator?.cancel()
        // True when the height grows; it is passed on as mapNeedFull to choose the fade direction.
        val intent = endHeight > startHeight
        valueAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                // Normalizes the animated value to 0..1; for example, start 0, end 2000 and value
                // 500 give 0.25.
                onAnimatorUpdate((value - startHeight) * 1.0f / (endHeight - startHeight), intent)
            }
            start()
        }
    }

    private fun onAnimatorUpdate(percent: Float, mapNeedFull: Boolean) {
        // percent 默认0-1 变大

        Log.d("RunningDetailActivity", "onAnimationUpdate: $percent")

        if (mapNeedFull) {
            // Growing: the chart is made visible on the first non-zero frame, then the content
            // fades out as the chart fades in.
            if (!binding.bottomChart.isVisible && percent > 0) {
                binding.bottomChart.isVisible = true
            }
            binding.scrollContent.alpha = 1 - percent
            binding.bottomChart.alpha = percent
        } else {
            binding.bottomChart.alpha = 1 - percent
            binding.scrollContent.alpha = percent
            // Only the exact final value 1f hides the chart and marks the list as shown again.
            if (percent == 1f) {
                binding.bottomChart.isGone = true
                isHideList = false
            }
        }
    }

    /**
     * True while the bottom area replaces the list. hideDetailList sets it before its animation
     * starts, and the end of the show animation or a finished shrink in onAnimatorUpdate clears
     * it.
     */
    private var isHideList = false

    private fun executeShowContentAnimator() {
        // The reverse of the hide animation: the bottom area slides down by bottomLayerHeight and
        // fades out, while stateView comes back from screen height to 0, linearly over 300 ms.
        val rollBackAnimator =
            ObjectAnimator.ofFloat(binding.layoutBottomArea, "translationY", 0f, bottomLayerHeight)
        val alphaAnimator = ObjectAnimator.ofFloat(binding.layoutBottomArea, "alpha", 1f, 0f)
        val chartShowAnimator = ObjectAnimator.ofFloat(
            binding.stateView,
            "translationY",
            ScreenUtils.getScreenHeight(this).toFloat(), 0f
        )
        val animatorSet = AnimatorSet().apply {
            this.play(rollBackAnimator).with(alphaAnimator).with(chartShowAnimator)
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Cleared only at the end, so scroll changes stay ignored while the list is
                    // sliding back.
                    isHideList = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            duration = 300L
        }
        animatorSet.start()
    }

    private fun hideDetailList() {
        // Set before the animation starts, so scroll events during it are ignored.
        isHideList = true
        willShowBottomChart = false
        executeHideContentAnimator()
    }

    private fun executeHideContentAnimator() {
        // Stays false until the animation ends, which blocks the scroll listener during the slide.
        notExecuteAnimator = false
        val rollAnimator = ObjectAnimator.ofFloat(
            binding.stateView, "translationY",
            0f, ScreenUtils.getScreenHeight(this).toFloat()
        )
        val alphaAnimator =
            ObjectAnimator.ofFloat(binding.layoutBottomArea, "alpha", 0f, 1f)
        val translationChart =
            ObjectAnimator.ofFloat(binding.layoutBottomArea, "translationY", bottomLayerHeight, 0f)

        val animatorSet = AnimatorSet().apply {
            // All three animations run together: stateView drops by the screen height, while the
            // bottom area rises from bottomLayerHeight to 0 and fades in.
            playTogether(rollAnimator, translationChart, alphaAnimator)
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isHideList = true
                    notExecuteAnimator = true
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 300L
        }
        animatorSet.start()
    }

    private fun setupStateView() {
        // Pads the page root by the navigation bar insets and passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.pageRootContent
        ) { view, inset ->
            val padding = inset.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            inset
        }
        // Posted so that appBar and layoutUserInfo are measured before their heights are read.
        binding.layoutTopTranslate.post {
            val appBar = binding.appBar.getHeight()
            val userInfoHeight = binding.sumdataView.binding.layoutUserInfo.height
            // With a screen width of 1080 and an app bar of 150, the top area becomes 1230. With a
            // user info height of 200, the summary's top margin becomes 1030, so its user info
            // overlaps the bottom of that area.
            val addHeight = ScreenUtils.getScreenWidth(this) + appBar
            Log.d("WorkoutDetail", "targetHeight $addHeight")
            binding.layoutTopTranslate.updateLayoutParams {
                this.height = addHeight
            }
            binding.sumdataView.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = DisplayUtils.getScreenWidth(this@WorkoutDetailActivity) + appBar - userInfoHeight
            }
        }
    }

    private fun loadData() {
        viewModel.refresh(id)
    }

    /**
     * Does the same as checkPost, but only while the post tab is showing. A null posted value
     * counts as not posted.
     */
    private fun updatePostVisible(it: WorkoutDetailEntity) {
        if (binding.sumdataView.postShowing()) {
            binding.workoutPostView.visibility = View.VISIBLE
            if (it.posted == true) {
                binding.layoutPublish.visibility = View.GONE
                binding.viewPostInfo.visibility = View.VISIBLE
            } else {
                binding.layoutPublish.visibility = View.VISIBLE
                binding.viewPostInfo.visibility = View.GONE
            }
        } else {
            binding.workoutPostView.visibility = View.GONE
        }
    }

}
