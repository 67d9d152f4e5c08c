/*
 * Keeps ActivityManager's shared list in step with activity lifecycles: each created activity is
 * added and each destroyed one is removed. The other five callbacks do nothing. Activities created
 * before this is registered on the Application are never added.
 */
package cool.dingstock.running.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cool.dingstock.running.mananger.ActivityManager

/** Keeps mananger.ActivityManager's list of open activities. */
class ActivityCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityManager.instance.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityManager.instance.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
