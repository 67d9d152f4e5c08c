/*
 * Works out whether a fragment is really visible to the user by combining resume/pause, hide/show
 * and user-visible-hint callbacks with the parent BaseFragment's visibility, and then calls the
 * IFragmentVisibility hooks. The mIsFragmentVisible flag makes repeated callbacks do nothing, and
 * each change is passed down to child BaseFragments. onViewCreated starts collecting loading-page
 * states. For StateViewDelegate subclasses, it then prepares the controller and source before
 * onFragmentCreated runs.
 */
package cool.dingstock.running.common.base.fragment

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.dao.OperationLogger

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// region BaseFragment
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    IFragmentVisibility {

    /** 初始化 View，获取数据都在这里 */
    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /** 监听 LiveDataBus 消息 */
    open fun observeLiveBus() {}

    /**
     * requireContext throws if this is first read before the fragment is attached; after the first
     * read the logger is cached.
     */
    val drcLogger by lazy {
        OperationLogger.getInstance(requireContext())
    }


    private fun determineChildFragmentInvisible() {
        val fragments = childFragmentManager.fragments
        // Only BaseFragment children are told; other child fragments are skipped.
        fragments.forEach {
            if (it is BaseFragment) {
                it.determineFragmentInvisible()
            }
        }
    }

    private fun determineChildFragmentVisible() {
        val fragments = childFragmentManager.fragments
        fragments.forEach {
            if (it is BaseFragment) {
                it.determineFragmentVisible()
            }
        }
    }


    /**
     * Visible hooks fire only on a false-to-true change and onInvisible only on true-to-false, so
     * onResume followed by setUserVisibleHint(true) calls onVisible once.
     */
    private var mIsFragmentVisible = false // Fragment 是否可见状态
    private var mIsFragmentVisibleFirst = true // Fragment 是第一次可见状态

    /**
     * 判断 Fragment 是否可见，前 *父Fragment* 与 *自身* 均可见，才通知可见状态
     */
    private fun determineFragmentVisible() {
        // Every condition must hold: a resumed ViewPager page whose userVisibleHint is false stays
        // invisible until setUserVisibleHint(true) arrives.
        val parentFragment = parentFragment
        // 如果 父Fragment 为 null，或者 父Fragment 不是 BaseFragment，或者 父Fragment是可见状态 并且 自身是可见状态
        if ((parentFragment == null || parentFragment !is BaseFragment || parentFragment.isVisibleToUser())
            && isResumed && !isHidden && userVisibleHint && !mIsFragmentVisible
        ) {
            mIsFragmentVisible = true
            onVisible()
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
            // Children are checked after the flag is set, because their own check reads this
            // fragment's isVisibleToUser().
            determineChildFragmentVisible()
        }
    }

    /**
     * 让自身及子 Fragment 通知不可见
     */
    fun determineFragmentInvisible() {
        // This does nothing when the fragment is already invisible, so a pause followed by a hide
        // calls onInvisible only once.
        if (mIsFragmentVisible){
            mIsFragmentVisible = false
            onInvisible()
            determineChildFragmentInvisible()
        }
    }

    override fun isVisibleToUser(): Boolean = mIsFragmentVisible

    //region 加载动画状态事件
    var stateController: ViewStateController? = null
    var stateEventSource: ViewStateSource? = null

    fun onErrorRetry() {
    }

    fun observeStateChange() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The block starts when the view reaches RESUMED, after onViewCreated has assigned
                // stateEventSource. It stops on pause and restarts on each resume, and
                // collectLatest drops handling of an older state when a newer one arrives.
                stateEventSource?.loadingPageState?.collectLatest { state ->
                    if (state is EViewState.Error && state.retryAction == null) {
                        // Error states that carry no retry action of their own get this fragment's
                        // onErrorRetry.
                        state.retryAction = ::onErrorRetry
                    }
                    stateController?.switchState(state)
                }
            }
        }
    }
    //endregion

    //region 系统生命周期及回调
    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        //看看订阅了消息
        observeStateChange()
        observeLiveBus()
        //初始化状态控制器
        if (this is StateViewDelegate) {
            // A controller that is already set is kept, but the state source is replaced on every
            // view creation.
            if (stateController == null) {
                stateController = createStateController()
            }
            stateEventSource = setupStateProvider()
        }
        // This runs last, so subclass setup code sees the state controller and source already
        // prepared.
        onFragmentCreated(view, savedInstanceState)
    }

    @CallSuper
    override fun onResume() {
        super<Fragment>.onResume()
        determineFragmentVisible()
    }

    @CallSuper
    override fun onPause() {
        super<Fragment>.onPause()
        determineFragmentInvisible()
    }

    @CallSuper
    override fun onHiddenChanged(hidden: Boolean) {
        super<Fragment>.onHiddenChanged(hidden)
        if (hidden) {
            // A fragment that is shown again still needs every other condition in
            // determineFragmentVisible before it counts as visible.
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
    }

    /**
     * Viewpager 等 setUserVisibleHint 主动触发的可见
     */
    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super<Fragment>.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // These are cleared so the state objects are no longer held once the fragment is
        // destroyed.
        stateController = null
        stateEventSource = null
    }
    //endregion
}
// endregion
