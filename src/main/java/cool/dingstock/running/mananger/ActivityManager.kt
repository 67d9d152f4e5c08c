package cool.dingstock.running.mananger

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The app's open activities in start order, fed by app.ActivityCallback.
 */
class ActivityManager private constructor() {

    private val activities = mutableListOf<WeakReference<Activity>>()

    /** The most recently created activity that is still open, or null. */
    val topActivity: Activity?
        get() = activities.lastOrNull { it.get() != null }?.get()

    val isActivityListEmpty: Boolean
        get() = activities.none { it.get() != null }

    /** No open activity besides [self]: an activity asking from its own onCreate is already in the list. */
    fun isActivityListEmpty(self: Activity): Boolean = activities.none { it.get().let { a -> a != null && a !== self } }

    fun add(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    fun remove(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    companion object {
        val instance: ActivityManager by lazy { ActivityManager() }

        @JvmName("obtain")
        fun getInstance(): ActivityManager = instance
    }
}
