/*
 * Share screen for one workout, with a pager holding a short-image page and a long-image page and
 * a tab strip above it titled from titleList. onCreate reads the workout parcel under the "detail"
 * extra, builds the views, then passes the workout, possibly null, to the view model. Each action
 * button shows the loading dialog and asks the page currently shown to snapshot itself through
 * ISnapshot. In the callback it saves the bitmap, shares it to the WeChat or Xhs platform, or
 * hands it to the system share, then closes the dialog.
 */
package cool.dingstock.running.ui.workout.share

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.databinding.ActivityWorkoutDetailShareBinding
import cool.dingstock.running.ui.view.magicindicator.SimplePagerTitleView
import cool.dingstock.running.ui.view.magicindicator.ViewPagerHelper
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import cool.dingstock.running.ui.view.magicindicator.indicators.WrapBgIndicator
import cool.dingstock.running.ui.view.magicindicator.titles.CommonNavigator
import cool.dingstock.running.utils.ShareUtil
import cool.dingstock.running.utils.file.FileUtils
import cool.dingstock.running.utils.getCompatColor

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.resources.ColorRes
import share.ShareCallback
import share.ShareRequest
import sharecontent.ShareContent
import shareplatform.WechatPlatform
import shareplatform.XhsPlatform

/**
 * 运动详情分享页：短图/长图切换，保存或分享截图
 */
class WorkoutShareActivity : BaseActivity<ActivityWorkoutDetailShareBinding>() {

    private var workoutData: WorkoutDetailEntity? = null

    override val binding: ActivityWorkoutDetailShareBinding by lazy {
        ActivityWorkoutDetailShareBinding.inflate(layoutInflater)
    }

    /**
     * Created once with the activity. The order must match titleList, since the tab index and the
     * pager position both index these lists.
     */
    private val fragments: List<Fragment> = listOf(
        WorkoutShareShortFragment.instance(),
        WorkoutShareFragment.instance(2)
    )

    /**
     * Lazy, so indicatorAdapter, which is declared further down, is already set when setupView
     * first reads this. An eager property would get null here.
     */
    private val navigator by lazy {
        CommonNavigator(this)
            .apply {
                adapter = indicatorAdapter
                isAdjustMode = true
            }
    }

    private val titleList = listOf(
        "短图",
        "长图"
    )

    /**
     * Each tab draws a rounded dark background behind its title, and clicking a title moves the
     * pager to the same index with smooth scrolling.
     */
    private val indicatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount() = titleList.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return WrapBgIndicator(this@WorkoutShareActivity).apply {
                roundRadius = 10.dpToPx(this@WorkoutShareActivity)
                colors = arrayOf(this@WorkoutShareActivity.getCompatColor(ColorRes.color_0f0f0f))
                lineHeight = 36.dpToPx(this@WorkoutShareActivity)
                yOffset = 2.dpToPx(this@WorkoutShareActivity)
                xOffset = 2.dpToPx(this@WorkoutShareActivity)
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(this@WorkoutShareActivity).apply {
                text = titleList[index]
                selectedColor = getCompatColor(ColorRes.color_ffffff)
                normalColor = getCompatColor(ColorRes.text_2)
                setOnClickListener {
                    binding.vp.setCurrentItem(index, true)
                }
            }
        }
    }

    private val viewModel: WorkoutShareViewModel by viewModels()

    private val pgAdapter: ShareAdapter by lazy {
        ShareAdapter(this.supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing, and passed on as it is.
        workoutData = intent.getParcelableExtra("detail")
        setupView()
        viewModel.setupData(workoutData)
        // 按窗口 insets 为根布局设置内边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContent) { v, windowInsets ->
            val inset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only status bar insets are applied, so the content sits below the status bar. The
            // insets are returned unconsumed, so child views still receive them.
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            windowInsets
        }
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    private fun setupView() {
        this.binding.layoutBack.setOnClickListener {
            finish()
        }

        ViewPagerHelper.bind(binding.indicator, binding.vp)
        this.binding.indicator.setNavigator(this.navigator)
        // Refreshes the tab strip now that the navigator holds the adapter, so the two titles
        // appear.
        indicatorAdapter.notifyDataSetChanged()

        binding.vp.setAdapter(pgAdapter)
        // The adapter starts empty; this fills it with both pages and notifies the pager.
        pgAdapter.setupList(fragments)
        this.binding.layoutShareSave.setOnClickListener {
            showLoading()
            // Snapshots whichever page is showing. If that page does not implement ISnapshot, the
            // click takes no further action.
            val v =
                fragments[binding.vp.currentItem] as? ISnapshot ?: return@setOnClickListener
            v.snapshot { bitmap ->
                val saved = FileUtils.saveBitmap(bitmap)
                if (saved != null) this.showToastShort("保存成功")
                hideLoadingDialog()
                dismissLoading()
            }
        }

        this.binding.layoutShareWechat.setOnClickListener {
            showLoading()
            val v =
                fragments[binding.vp.currentItem] as? ISnapshot ?: return@setOnClickListener
            v.snapshot { bitmap ->
                ShareRequest.Builder()
                    .platform(WechatPlatform(this@WorkoutShareActivity, false))
                    .content(ShareContent(bitmap))
                    .build()
                    .share()
                dismissLoading()
            }
        }

        this.binding.layoutShareXhs.setOnClickListener {
            showLoading()
            val v =
                fragments[binding.vp.currentItem] as? ISnapshot ?: return@setOnClickListener
            v.snapshot { bitmap ->
                val uri = FileUtils.saveBitmap(bitmap)
                if (uri == null) {
                    dismissLoading()
                    return@snapshot
                }
                ShareRequest.Builder()
                    .platform(XhsPlatform(this@WorkoutShareActivity))
                    .content(ShareContent(image = uri))
                    .build()
                    .share(object : ShareCallback {
                        override fun onSuccess() {
                            dismissLoading()
                        }

                        override fun onError(msg: String) {
                            dismissLoading()
                        }

                        override fun onStart() {
                        }
                    })
            }
        }

        this.binding.layoutShare.setOnClickListener {
            showLoading()
            val v =
                fragments[binding.vp.currentItem] as? ISnapshot ?: return@setOnClickListener
            v.snapshot { bitmap ->
                ShareUtil().systemShareBitmap(this@WorkoutShareActivity, bitmap)
                dismissLoading()
            }
        }

    }
}
