/*
 * Swaps a single source view for loading, empty or error content and back, driven by state values.
 * A Builder collects the source view, optional custom views or layout ids and an optional
 * Lifecycle. build() checks the source, wraps it in a ViewReplacer and registers for lifecycle
 * events. Each show method picks what to display and hands it to that replacer, and onDestroy
 * drops the held views and context.
 */
package cool.dingstock.running.common.state

import android.content.Context
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import cool.dingstock.running.common.state.views.DcEmptyView
import cool.dingstock.running.common.state.views.DcErrorView
import cool.dingstock.running.common.state.views.DcLoadingView


/**
 * 单个View处理，入口类
 */
class ViewStateController() : IStateChange, DefaultLifecycleObserver {
    /**
     * Created once in the constructor around the source view; every swap and restore goes through
     * it, and calls are silently skipped while it is null.
     */
    private var viewReplacer: ViewReplacer? = null

    /**
     * -1 means no layout id was given, so the custom view or default view path is used instead.
     */
    private var loadId: Int = -1
    private var emptyId: Int = -1

    private var sourceView: View? = null
    private var context: Context? = null
    private var loadView: View? = null // 加载中的布局
    private var emptyView: View? = null // 空的布局


    private var lifecycle: Lifecycle? = null

    /**
     * Throws IllegalArgumentException when no source view was bound; the context is taken from
     * that view so default views can be built later.
     */
    private constructor(builder: Builder) : this() {
        sourceView = builder.source
            ?: throw IllegalArgumentException("请指定View")
        context = builder.source?.context
        loadId = builder.loadId
        emptyId = builder.emptyId

        loadView = builder.loadView
        emptyView = builder.emptyView

        bind(sourceView!!)
        lifecycle = builder.lifecycle
        // Registers only when a Lifecycle was given; without one, onDestroy never runs and the
        // references stay held.
        lifecycle?.addObserver(this)
    }


    private fun bind(view: View): ViewStateController {
        viewReplacer = ViewReplacer(view)
        return this
    }

    private fun replaceView(view: View) {
        viewReplacer?.replace(view)
    }

    private fun replaceView(resId: Int) {
        viewReplacer?.replace(resId)
    }

    /**
     * Drops the held views and context so the owner can be freed; default views need the context,
     * so show calls that build them belong before this point.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        loadView = null
        loadId = -1
        emptyView = null
        context = null
        sourceView = null
    }

    /**
     * 还原到页面
     */
    fun restore() {
        viewReplacer?.restore()
    }

    /**
     * Chooses in order: a custom empty view, then an empty layout id, then a new DcEmptyView
     * showing msg or the fallback text.
     */
    override fun showEmptyView(msg: String?) {
        if (emptyView != null) {
            replaceView(emptyView!!)
            return
        }
        if (emptyId != -1) {
            replaceView(emptyId)
            return
        }
        val view = DcEmptyView(context!!)
        view.updateEmptyMsg(msg ?: "空空如也")
        replaceView(view)
    }

    override fun showErrorView(
        throwable: Throwable?,
        msg: String?,
        onRetry: (() -> Unit)?
    ) {
        // A new error view is built on every call, so the retry action always matches the latest
        // error.
        val errorView = DcErrorView(context!!)
        // The throwable wins over msg: a throwable whose localizedMessage is null shows the
        // fallback text, and msg is ignored.
        if (throwable != null) {
            errorView.updateErrMsg(throwable.localizedMessage ?: "请求失败")
        } else {
            errorView.updateErrMsg(msg ?: "请求失败")
        }
        errorView.setupRetry(onRetry)
        replaceView(errorView)
    }

    /**
     * Same order as the empty state: custom view, then layout id, then a new DcLoadingView.
     */
    override fun showLoadingView() {
        if (loadView != null) {
            replaceView(loadView!!)
            return
        }
        if (loadId != -1) {
            replaceView(loadId)
            return
        }
        replaceView(DcLoadingView(context!!))
    }


    override fun showSuccess() {
        // Puts back the view the replacer was built around.
        viewReplacer?.let { it.replace(it.sourceView) }
    }

    override fun switchState(it: EViewState) {
        when (it) {
            is EViewState.Loading -> {
                showLoadingView()
            }
            is EViewState.Error -> {
                showErrorView(it.throwable, it.msg, it.retryAction)
            }
            is EViewState.Empty -> {
                showEmptyView(it.msg)
            }
            EViewState.Success -> {
                showSuccess()
            }
            // None leaves whatever is currently shown in place.
            EViewState.None -> {}
        }
    }

    /**
     * [ViewStateController]辅助类
     */
    class Builder {
        /**
         * Required; build() throws if this is never called.
         */
        fun bind(view: View): Builder {
            this.source = view
            return this
        }

        /**
         * A view set here wins over a layout id set through load(Int), because the controller
         * checks the view first.
         */
        fun load(view: View): Builder {
            loadView = view
            return this
        }

        fun empty(view: View): Builder {
            this.emptyView = view
            return this
        }

        fun empty(skeletonLayoutResID: Int): Builder {
            emptyId = skeletonLayoutResID
            return this
        }

        fun load(skeletonLayoutResID: Int): Builder {
            loadId = skeletonLayoutResID
            return this
        }

        /**
         * 绑定lifecycle，自动回收
         */
        fun load(lifecycle: Lifecycle): Builder {
            this.lifecycle = lifecycle
            return this
        }

        fun build(): ViewStateController {
            return ViewStateController(this)
        }

        /**
         * -1 marks the id as unset, matching the controller's check.
         */
        internal var loadId: Int = -1
        internal var emptyId: Int = -1

        internal var loadView: View? = null // 加载中的布局
        internal var emptyView: View? = null // 空的布局
        internal var lifecycle: Lifecycle? = null
        internal var source: View? = null
    }
}
