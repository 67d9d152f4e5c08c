package cool.dingstock.running.ui.gear.picture

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The shutter takes a photo through the system camera and hands its file path back as "imageUri". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GearActivityTakePhotoTest {
    @Test
    fun shutterReturnsPhotoPath() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        DCLib.setup(app)
        // FileProvider keeps the roots it resolved first for the whole process; each test has its own cache folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        val activity = Robolectric.buildActivity(GearActivityTakePhoto::class.java).setup().get()

        activity.binding.layoutPhoto.performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes to the cache file behind the FileProvider URI it was handed.
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        val photo = File(activity.cacheDir, output.lastPathSegment!!).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(photo.absolutePath, shadowOf(activity).resultIntent.getStringExtra("imageUri"))
    }
}
