package cool.dingstock.running

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.resources.LayoutRes
import app.resources.ViewIds
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The holders' numeric ids reach the packaged resources: a layout by its LayoutRes id holds a view by its ViewIds id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {
    @Test
    fun layoutByPinnedIdHoldsPinnedView() {
        val ctx = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(ctx).inflate(LayoutRes.layout_run_total_distance, null)
        assertNotNull(root.findViewById<TextView>(ViewIds.tv_distance))
    }
}
