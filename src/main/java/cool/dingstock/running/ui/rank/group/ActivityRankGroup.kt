/*
 * Shows one group's page, with a header, a rank view and a post list, all fed by RankGroupVM.
 * onCreate resolves the group id and hands it to the view model before wiring the LiveData
 * observers and calling refresh, because the loads depend on that id. The observers push rank
 * data, posts, later post pages and group info into the child views. The app bar opens an action
 * menu whose entries depend on whether the current user founded the group. An EventBus string
 * event can trigger a reload. The view model also serves as the state source for the page's state
 * controller.
 */
package cool.dingstock.running.ui.rank.group

import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.databinding.ActivityRankGroupBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.team.DrcSharePop
import cool.dingstock.running.ui.training.detail.pop.AttachActionPop
import cool.dingstock.running.ui.training.detail.pop.AttachItemInfo
import cool.dingstock.running.utils.DisplayUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cool.dingstock.running.R

class ActivityRankGroup : BaseActivity<ActivityRankGroupBinding>(), StateViewDelegate {

    /**
     * The binding is created lazily on first access and guarded by a lock, so every caller shares
     * one inflated layout.
     */
    override val binding: ActivityRankGroupBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRankGroupBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through the viewModels delegate, so the loaded data survives
     * configuration changes.
     */
    private val viewmodel: RankGroupVM by viewModels()

    private fun observerDataChange() {
        viewmodel.rankEntity.observe(this) {
            // The group id is pushed again on every emission, before the data that may need it.
            binding.viewTeamRank.setupGroupId(viewmodel.id)
            binding.viewTeamRank.setupData(it)
        }
        viewmodel.postList.observe(this) {
            binding.viewTeamPost.setupGroupId(viewmodel.id)
            binding.viewTeamPost.setupData(it)
        }
        // Emits only the next page of posts, which the post view appends rather than replacing its
        // list.
        viewmodel.postLoadMoreResult.observe(this) {
            binding.viewTeamPost.loadMoreData(it)
        }
        viewmodel.rankResult.observe(this) {
            binding.ivClubLogo.load(it.avatar)
            binding.tvClubName.text = it.name
            binding.tvSubtitle.text = it.desc
            binding.tvAddress.text = it.getAddress()
            binding.viewTeamPost.setupFounderId(it.founder)
            // Posting defers the background update to the scroll view's message queue instead of
            // running it inside the observer. A null color falls back to a fixed grey hex value.
            binding.scrollContent.post {
                updateBgInfo(it.bg, it.color ?: "#9a9e9c")
            }
        }
    }

    private fun setupData() {
        viewmodel.refresh()
    }

    private fun setupView() {
        showInviteIcon()
        binding.viewTeamRank.onRankTypeChange = {
            viewmodel.getRank(it)
        }
        binding.viewTeamPost.openLoadMore {
            viewmodel.loadMorePost()
        }
        // Move the background up with the content while near the top
        binding.scrollContent.setOnVerticalScrollChangeListener { v, scrollY, oldScrollY, scrollState ->
            if (scrollY < 2000) {
                // Example: at scrollY 500 the background sits 500 px higher. Once scrollY reaches
                // 2000 it keeps the last offset it was given.
                binding.drcBg.translationY = -scrollY.toFloat()
            }
        }
    }

    private fun showActionPop() {
        val pop = AttachActionPop(this)
        val itms = mutableListOf<AttachItemInfo>()
        // Founders get the invite and edit entries. Everyone else gets only the quit entry.
        if (viewmodel.rankResult.value?.founder.equals(UserManager.getUser()?.id)) {
            itms.add(AttachItemInfo("邀请加入", R.drawable.svg_invite))
            itms.add(AttachItemInfo("编辑信息", R.drawable.svg_workout_edit))
        } else {
            itms.add(AttachItemInfo("退出群组", R.drawable.svg_quit_group))
        }
        pop.setupData(itms)

        XPopup.Builder(this)
            .hasShadowBg(false)
            .enableDrag(false)
            .atView(binding.appBar)
            .offsetX(dpToPx(20, this))
            .offsetY(dpToPx(16, this))
            .popupPosition(PopupPosition.Bottom)
            .asCustom(pop).show()

        // The click handler matches on the same title strings used to build the items above, so
        // changing a title means changing it in both places.
        pop.setupClickDelegate { _, item ->
            when (item.title) {
                "退出群组" -> {
                    lifecycleScope.launch {
                        viewmodel.quitGroup(viewmodel.id)
                            .catch {
                                // A failure with no message shows an empty toast.
                                ToastUtil.shortMsg(it.message ?: "")
                            }.collect {
                                ToastUtil.shortMsg("退出群组成功")
                                finish()
                            }

                    }
                }
                "邀请加入" -> {
                    lifecycleScope.launch {
                        // Errors are dropped, so a failed invite request shows nothing.
                        viewmodel.getGroupInvite().catch { }
                            .collect {
                                val buildPop = DrcSharePop(this@ActivityRankGroup)
                                buildPop.setupGroupInfo(viewmodel.rankResult.value, it)
                                XPopup.Builder(this@ActivityRankGroup)
                                    .hasBlurBg(true)
                                    .hasShadowBg(false)
                                    .enableDrag(false)
                                    .asCustom(buildPop)
                                    .show()
                            }
                    }
                }
                "编辑信息" -> {
                    val url = toRoute("team/create")
                    val bundle = Bundle()
                    // Passes whatever group info is currently loaded, which can be null if the
                    // load has not finished yet.
                    bundle.putParcelable("groupInfo", viewmodel.rankResult.value)
                    AppRoute.startApp(url, bundle = bundle)
                }
            }
        }
    }

    private fun showInviteIcon() {
        binding.appBar.setupRightIcon(R.drawable.svg_overlay)
        // A click anywhere on the app bar opens the menu, not only on the right icon.
        binding.appBar.setOnClickListener {
            showActionPop()
        }
    }

    private fun updateBgInfo(color: String, bgColor: String) {
        binding.drcBg.updateLayoutParams {
            // Twice the screen height leaves room for the background to move up with the scroll.
            height = DisplayUtils.getScreenHeight(this@ActivityRankGroup) * 2
        }
        binding.drcBg.setupBitmap(color)
        binding.drcBg.setupBgColor(bgColor)
    }

    override fun createStateController(): ViewStateController =
        ViewStateController.Builder().bind(binding.pageContent).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fall back to the "id" extra when "groupId" is missing or empty
        val id = intent.extras?.getString("groupId").takeIf {
            !it.isNullOrEmpty()
        } ?: intent.extras?.getString("id")
        // With neither extra present, the id becomes an empty string. It must be set before
        // setupData, which loads using it.
        viewmodel.setupId(id ?: "")
        fullScreen(this)
        observerDataChange()
        setupView()
        setupData()
        // Registered once setup is done and unregistered in onDestroy, so events reach this page
        // only while it exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause to the rank view so it can stop its own work.
        binding.viewTeamRank.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.viewTeamRank.onResume()
    }

    override fun setupStateProvider(): ViewStateSource {
        return viewmodel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateInfo(event: String) {
        // Only this exact string causes a full refresh. Any other String event is ignored.
        if (event == "update_group") {
            setupData()
        }
    }
}
