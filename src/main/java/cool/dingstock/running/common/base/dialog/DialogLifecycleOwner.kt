/*
 * Lifecycle owner driven by hand. It is STARTED from construction and moves between STARTED and
 * CREATED through start and stop.
 */
package cool.dingstock.running.common.base.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class DialogLifecycleOwner : LifecycleOwner {

    private val mLifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    /**
     * Going straight to ON_START also passes through CREATED.
     */
    init {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun start() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun stop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
