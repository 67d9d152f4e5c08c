/*
 * Base fragment that logs its life cycle. It logs the fragment callbacks directly and, through an
 * observer added in onCreate, the matching Lifecycle events, so both sequences appear interleaved
 * in the log. Every message goes through logD with the runtime class name, and view creation is
 * recorded in isViewCreated.
 */
package cool.dingstock.running.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.utils.Log

abstract class LazyFragment(layoutId: Int) : BaseFragment(layoutId) {

    companion object {
        /**
         * A single mutable tag shared by every subclass, since it sits in the companion; logD adds
         * the concrete class name so entries from different fragments can be told apart.
         */
        var TAG = this.javaClass.simpleName
    }

     fun logD(msg: String) {
        Log.d(TAG, this.javaClass.name + " " + msg)
    }


    /**
     * 视图是否已经对用户可见，系统方法
     */
    private var isViewFirstVisible = false

    /**
     * 是否已经创建了View
     */
    private var isViewCreated = false



    override fun onAttach(context: Context) {
        super.onAttach(context)
        logD("onAttach")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Added in onCreate, so the observer receives ON_CREATE and each later event through
        // ON_DESTROY.
        lifecycle.addObserver(object : DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                logD("lifecycle onCreate")
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                logD("lifecycle onDestroy")
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                logD("lifecycle onPause")
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                logD("lifecycle onResume")
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                logD("lifecycle onStart")
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                logD("lifecycle onStop")
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logD("onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }



    override fun onDestroy() {
        super.onDestroy()
        logD("onDestroy")
    }

    override fun onDestroyView() {
        // Logged before super, unlike onDestroy and onDetach, which log after it, so this entry
        // precedes the base class's view teardown.
        logD("onDestroyView")
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        logD("onDetach")
    }



    /**
     * Called when a show or hide transaction changes visibility rather than on lifecycle moves, so
     * this is where hide/show switching shows up in the log.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logD("onHiddenChanged ${hidden}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        logD("onViewCreated")
    }



    /**
     * Only logs the value after the base call; no state in this class depends on it.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        logD("setUserVisibleHint ${isVisibleToUser}")
    }

}
