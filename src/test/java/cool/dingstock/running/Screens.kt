package cool.dingstock.running

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import cool.dingstock.running.app.ActivityCallback
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the screen tests share: wait with the main looper running, follow a started screen, tap a list row. */
object Screens {
    /** Lets the app's router open pages as the app wires it (route map, top activity). */
    fun routed() {
        val app = RuntimeEnvironment.getApplication()
        TheRouter.init(app)
        app.registerActivityLifecycleCallbacks(ActivityCallback())
    }

    /** Runs the main looper (and its clock, so frames lay the screens out) until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Waits for a screen of [cls] to be started (from any context) and returns its intent. */
    fun opened(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null }
        return intent!!
    }

    /** Lays the list out and returns the row view at [position]. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun RecyclerView.clickAt(position: Int) { row(position).performClick() }

    /** The popup shown last over [activity] (popups are layers on the content view). */
    fun popup(activity: Activity): ViewGroup =
        activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as ViewGroup }
}
