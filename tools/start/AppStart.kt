package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: the host's part, a person's hands on the phone. Android (here Robolectric) creates the manifest's
 * Application and launcher activity, then this runs the steps file given as -Dsteps=FILE (one step a line; see
 * README) and prints what each found. The server stand-in is started first and the app's base-URL setting
 * points at it. Run by the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()
    private val top: Activity? get() = stack.lastOrNull()?.first?.get()

    @Test
    fun start() {
        val server = runCatching { Class.forName("stubserver.StubServer").getMethod("start", Int::class.java).invoke(null, 0) }.getOrNull()
        server?.let {
            val url = it.javaClass.getMethod("baseUrl").invoke(it).toString()
            System.setProperty("drc.baseUrl", "$url/")
            println("server stand-in: $url")
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity")
        launch(launch)
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: listOf("dump")
        try {
            for (raw in steps) {
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("#")) continue
                println("> $line")
                val result = runCatching { step(line) }
                result.exceptionOrNull()?.let { fail("step '$line' could not be done: $it") }
                println("  " + result.getOrNull())
            }
        } finally {
            server?.let { it.javaClass.getMethod("stop").invoke(it) }
        }
    }

    private fun step(line: String): String {
        val words = line.split(Regex("\\s+"), limit = 3)
        val arg = line.substringAfter(' ', "").trim()
        return when (words[0]) {
            "tap" -> click(findById(arg)).let { "tapped $arg" }
            "tap-text" -> click(findByText(arg)).let { "tapped '$arg'" }
            "type" -> {
                val field = findById(words[1]) as? EditText ?: error("${words[1]} is not a text field")
                field.setText(words.getOrElse(2) { "" }); settle(); "typed into ${words[1]}"
            }
            "back" -> back()
            "open" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(app.packageName)
                if (app.packageManager.resolveActivity(intent, 0) == null) error("no activity handles $arg")
                launch(intent); "opened $arg in ${top?.javaClass?.simpleName}"
            }
            "gps" -> {
                val lm = app.getSystemService(LocationManager::class.java)
                val fix = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = words[1].toDouble(); longitude = words[2].split(" ")[0].toDouble()
                    accuracy = words.getOrNull(2)?.split(" ")?.getOrNull(1)?.toFloat() ?: 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                }
                shadowOf(lm).simulateLocation(fix); settle(); "fix ${fix.latitude},${fix.longitude}"
            }
            "wait" -> { waitFor(arg.toLong()); "waited $arg ms" }
            "shot" -> shot(arg)
            "dump" -> dump()
            else -> error("unknown step ${words[0]}")
        }
    }

    private fun launch(intent: Intent) {
        val cls = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: intent.component?.className ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, intent)
        top?.let { stack.last().first.pause().stop() }
        stack.add(controller to intent)
        controller.setup()
        settle()
    }

    /** Runs the main looper, then lets Android start what the app asked for and drops finished activities. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = top
            val next = current?.let { shadowOf(it).nextStartedActivityForResult }
                ?: shadowOf(app).nextStartedActivity?.let { org.robolectric.shadows.ShadowActivity.IntentForResult(it, -1, null) }
            val finished = stack.lastOrNull()?.takeIf { it.first.get().isFinishing }
            when {
                next != null -> {
                    val inApp = app.packageManager.resolveActivity(next.intent, 0)?.activityInfo?.packageName == app.packageName ||
                        next.intent.component?.packageName == app.packageName
                    if (inApp) launch(next.intent) else println("  (outside the app: ${next.intent.action} ${next.intent.data ?: ""})")
                }
                finished != null -> {
                    val (controller, _) = finished
                    val shadow = shadowOf(controller.get())
                    stack.removeAt(stack.size - 1)
                    controller.pause().stop().destroy()
                    stack.lastOrNull()?.let { (prev, _) ->
                        shadowOf(prev.get()).receiveResult(controller.intent, shadow.resultCode, shadow.resultIntent)
                        prev.restart().resume()
                    }
                }
                else -> return
            }
        }
    }

    private fun waitFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            settle()
        }
    }

    /** Root views of every window, the top-most last (activities, dialogs, popups). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        return names.mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View? }
            .filter { it.isShown || it.visibility == View.VISIBLE }
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun findById(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 } ?: error("no view id $name")
        return windows().asReversed().firstNotNullOfOrNull { w -> views(w).firstOrNull { it.id == id } } ?: error("no view $name on screen")
    }

    private fun findByText(text: String): View =
        windows().asReversed().firstNotNullOfOrNull { w -> views(w).firstOrNull { it is TextView && it.text?.toString()?.trim() == text } }
            ?: error("no text '$text' on screen")

    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        settle()
    }

    private fun back(): String {
        val window = windows().lastOrNull()
        val activity = top ?: error("no activity")
        if (window != null && window !== activity.window.decorView) {
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
        }
        settle()
        return "now ${top?.javaClass?.simpleName ?: "(no activity)"}"
    }

    private fun shot(name: String): String {
        val root = windows().lastOrNull() ?: error("nothing on screen")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/run/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "saved ${file.path}"
    }

    private fun dump(): String {
        val out = StringBuilder("activity ${top?.javaClass?.name}")
        for (w in windows()) {
            out.append("\n  window ").append(w.javaClass.simpleName)
            for (v in views(w)) {
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: continue
                val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                out.append("\n    ").append(if (id != null) "[$id] " else "").append(text.replace('\n', ' '))
            }
        }
        return out.toString()
    }
}
