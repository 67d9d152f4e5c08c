package start

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.tencent.android.tpush.XGPushBaseReceiver
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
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
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top: Activity? get() = stack.lastOrNull()?.get()
    private lateinit var server: StubServer
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val sensors: SensorManager get() = app.getSystemService(SensorManager::class.java)

    /** The last request that left the app (a picker, the camera, another app), with the activity that asked. */
    private var outside: Pair<Activity, Intent>? = null
    private val answered = HashSet<ShadowActivity.PermissionsRequest>()
    /** The last text shared out of the app (the share sheet's text), for open-shared. */
    private var shared: String? = null
    private val readSms = HashMap<String, String>()
    private var picks = 0
    private var lastFix: Location? = null

    @Test
    fun start() {
        server = StubServer.start(0)
        System.setProperty("drc.baseUrl", server.baseUrl() + "/")
        println("server stand-in: ${server.baseUrl()}")
        shadowOf(sensors).addSensor(accelerometer)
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
            server.stop()
        }
    }

    private fun step(line: String): String {
        val words = line.split(Regex("\\s+"), limit = 3)
        val arg = line.substringAfter(' ', "").trim()
        return when (words[0]) {
            "tap" -> click(findById(words[1], words.getOrNull(2)?.toInt() ?: 0)).let { "tapped $arg" }
            "tap-text" -> click(findByText(arg)).let { "tapped '$arg'" }
            "type" -> type(words[1], words.getOrElse(2) { "" })
            "sms" -> {
                // A new message: a code read before (an earlier sign-in) is not typed again.
                val end = SystemClock.uptimeMillis() + 10_000
                fun fresh() = server.lastSmsCode(words[2])?.takeIf { it != readSms[words[2]] }
                while (fresh() == null && SystemClock.uptimeMillis() < end) waitFor(100)
                val code = fresh() ?: error("no new SMS code was sent to ${words[2]}")
                readSms[words[2]] = code
                type(words[1], code)
            }
            "back" -> back()
            "open" -> open(arg)
            "open-shared" -> open(Regex("\\S+://\\S+").find(shared ?: error("nothing was shared out of the app"))?.value
                ?: error("the shared text holds no link: $shared"))
            "gps" -> {
                val lm = app.getSystemService(LocationManager::class.java)
                val fix = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = words[1].toDouble(); longitude = words[2].split(" ")[0].toDouble()
                    accuracy = words.getOrNull(2)?.split(" ")?.getOrNull(1)?.toFloat() ?: 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // A GPS fix carries its speed: over the ground since the last fix.
                    lastFix?.let { last ->
                        val seconds = (elapsedRealtimeNanos - last.elapsedRealtimeNanos) / 1e9
                        if (seconds > 0) speed = (last.distanceTo(this) / seconds).toFloat()
                    }
                }
                lastFix = fix
                shadowOf(lm).simulateLocation(fix); settle(); "fix ${fix.latitude},${fix.longitude} at ${"%.1f".format(fix.speed)} m/s"
            }
            "grant", "deny" -> permissions(words[0] == "grant")
            "pick" -> pick(arg.toInt())
            "push" -> {
                val action = when (words[1]) {
                    "message" -> XGPushBaseReceiver.ACTION_TEXT_MESSAGE
                    "showed" -> XGPushBaseReceiver.ACTION_NOTIFICATION_SHOWED
                    "clicked" -> XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED
                    else -> words[1]
                }
                val json = words.getOrElse(2) { "" }
                app.sendBroadcast(Intent(action).setClassName(app, "${app.packageName}.push.AppPushReceiver")
                    .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, json).putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, json))
                settle(); "pushed ${words[1]}, now ${top?.javaClass?.simpleName}"
            }
            "shake" -> {
                for (z in floatArrayOf(25f, -15f, 25f)) {
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).build())
                    settle()
                }
                "shaken"
            }
            "hold" -> {
                val view = findById(words[1])
                // While the finger is down, frames come only as the clock passes them, as on a phone: what the press
                // starts (a ring that fills while held) is as far along as the hold, not run to its end at once.
                ShadowChoreographer.setPaused(true)
                try {
                    touch(view, MotionEvent.ACTION_DOWN)
                    waitFor(words[2].toLong())
                    touch(view, MotionEvent.ACTION_UP)
                } finally {
                    ShadowChoreographer.setPaused(false)
                }
                settle(); "held ${words[1]} ${words[2]} ms"
            }
            "drag" -> {
                val (dx, dy) = words[2].split(Regex("\\s+")).map { it.toFloat() }
                drag(findById(words[1]), dx, dy); "dragged ${words[1]} by $dx,$dy"
            }
            "scroll" -> {
                val list = findById(words[1])
                val position = words[2].toInt()
                when (list) {
                    is RecyclerView -> list.scrollToPosition(position)
                    is AbsListView -> list.setSelection(position)
                    is ViewPager2 -> list.currentItem = position
                    is ViewPager -> list.currentItem = position
                    else -> list.scrollBy(0, position) // a scrolling page: by that many pixels
                }
                settle(); "scrolled ${words[1]} to $position"
            }
            "wait" -> { waitFor(arg.toLong()); "waited $arg ms" }
            "shot" -> shot(arg)
            "dump" -> dump()
            else -> error("unknown step ${words[0]}")
        }
    }

    private fun open(link: String): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        if (app.packageManager.resolveActivity(intent, 0) == null) error("no activity handles $link")
        launch(intent); return "opened $link in ${top?.javaClass?.simpleName}"
    }

    private fun type(id: String, text: String): String {
        val field = findById(id) as? EditText ?: error("$id is not a text field")
        field.setText(text); settle(); return "typed '$text' into $id"
    }

    private fun launch(intent: Intent) {
        val cls = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: intent.component?.className ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, intent)
        stack.lastOrNull()?.windowFocusChanged(false)?.pause()?.stop()
        stack.add(controller)
        controller.setup()
        controller.windowFocusChanged(true)
        settle()
    }

    /** Runs the main looper, then lets Android start what the app asked for and drops finished activities. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric records each start twice (the started and the started-for-result lists, newest last): take each
            // once, oldest first.
            val starts = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            top?.let { while (shadowOf(it).nextStartedActivityForResult != null) Unit }
            val finished = stack.firstOrNull { it.get().isFinishing }
            when {
                starts.isNotEmpty() -> for (intent in starts) {
                    val inApp = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName == app.packageName ||
                        intent.component?.packageName == app.packageName
                    if (inApp) launch(intent) else {
                        @Suppress("DEPRECATION")
                        val text = (if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) else intent)
                            ?.getStringExtra(Intent.EXTRA_TEXT)?.also { shared = it }
                        println("  (outside the app: ${intent.action} ${intent.data ?: ""}${text?.let { " text: $it" } ?: ""})")
                        // The permission dialog is answered by grant / deny; anything else waits for pick.
                        if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) top?.let { outside = it to intent }
                    }
                }
                finished != null -> {
                    val wasTop = finished === stack.last()
                    val shadow = shadowOf(finished.get())
                    stack.remove(finished)
                    if (wasTop) finished.windowFocusChanged(false).pause().stop()
                    finished.destroy()
                    if (wasTop) stack.lastOrNull()?.let { prev ->
                        runCatching { shadowOf(prev.get()).receiveResult(finished.intent, shadow.resultCode, shadow.resultIntent) }
                        prev.restart().resume().windowFocusChanged(true)
                    }
                }
                else -> return
            }
        }
    }

    /**
     * Lets [ms] pass on the phone's clock, and at least as long for the app's background work. The screen is drawn
     * every frame meanwhile, as a phone's is while something on it moves: Robolectric draws no frames itself and ends
     * an endless animation (a spinner) after one repeat, so a view that steps on as it draws (a tip's ring closes, it
     * ticks, then leaves) would stand still.
     */
    private fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(ShadowChoreographer.getFrameDelay().toMillis(), left)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            settle()
            windows().takeIf { it.isNotEmpty() }?.let { screen(it) }
            left -= step
        }
    }

    /** Answers the pending runtime-permission request as the system's dialog would. */
    private fun permissions(grant: Boolean): String {
        val (activity, request) = stack.asReversed().firstNotNullOfOrNull { c ->
            shadowOf(c.get()).lastRequestedPermission?.takeIf { it !in answered }?.let { c.get() to it }
        } ?: error("no permission request is pending")
        answered += request
        val asked = request.requestedPermissions
        if (grant) shadowOf(app).grantPermissions(*asked) else shadowOf(app).denyPermissions(*asked)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, asked, IntArray(asked.size) { result })
        settle()
        return "${if (grant) "granted" else "denied"} ${asked.joinToString()}"
    }

    /** The system picker or camera answers the last request that left the app: [count] new images (0 cancels). */
    private fun pick(count: Int): String {
        val (activity, intent) = outside ?: error("no request has left the app")
        outside = null
        if (activity.isDestroyed || stack.none { it.get() === activity }) return "nothing delivered: ${activity.javaClass.simpleName} has finished"
        val shadow = shadowOf(activity)
        if (count == 0) {
            shadow.receiveResult(intent, Activity.RESULT_CANCELED, null); settle(); return "cancelled"
        }
        fun image(): Bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.HSVToColor(floatArrayOf((picks++ * 67f) % 360f, 0.6f, 0.9f))) }
        if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            @Suppress("DEPRECATION")
            val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: error("the camera was given no output")
            app.contentResolver.openOutputStream(output)!!.use { image().compress(Bitmap.CompressFormat.JPEG, 90, it) }
            shadow.receiveResult(intent, Activity.RESULT_OK, Intent())
            settle(); return "photo written to $output"
        }
        val dir = File(app.cacheDir, "picked").apply { mkdirs() }
        val uris = List(count) {
            val file = File(dir, "image_${picks}.png")
            file.outputStream().use { out -> image().compress(Bitmap.CompressFormat.PNG, 100, out) }
            Uri.fromFile(file)
        }
        val data = Intent().setData(uris[0])
        if (count > 1) data.clipData = ClipData.newRawUri("images", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadow.receiveResult(intent, Activity.RESULT_OK, data)
        settle(); return "picked ${uris.size} image(s)"
    }

    private fun touch(view: View, action: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f, action, SystemClock.uptimeMillis())
    }

    /** A touch event at ([x], [y]) of [root]'s window, now, for a press that went down at [down]. */
    private fun touch(root: View, x: Float, y: Float, action: Int, down: Long) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A finger pressed on the view's centre, moved by ([dx], [dy]) in steps of at most 8 px, 16 ms apart, then held still
     * and lifted: the view's own touch code follows it, and a finger that stopped before it lifted flings nothing on.
     */
    private fun drag(view: View, dx: Float, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        touch(root, x, y, MotionEvent.ACTION_DOWN, down)
        val steps = (maxOf(Math.abs(dx), Math.abs(dy)) / 8f).toInt().coerceAtLeast(1)
        for (i in 1..steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(root, x + dx * i / steps, y + dy * i / steps, MotionEvent.ACTION_MOVE, down)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        touch(root, x + dx, y + dy, MotionEvent.ACTION_MOVE, down)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        touch(root, x + dx, y + dy, MotionEvent.ACTION_UP, down)
        settle()
    }

    /** WindowManagerGlobal's lookups of the app's windows, found once: windows() runs every frame of a wait. */
    private val windowManager = Class.forName("android.view.WindowManagerGlobal")
    private val viewRootNames = windowManager.getMethod("getViewRootNames")
    private val rootView = windowManager.getMethod("getRootView", String::class.java)

    /** The top activity's windows, bottom first: its own window, then its dialogs, sheets and popups. */
    private fun windows(): List<View> {
        val activity = top ?: return emptyList()
        val global = windowManager.getMethod("getInstance").invoke(null)
        val names = viewRootNames.invoke(global) as Array<*>
        val roots = names.mapNotNull { rootView.invoke(global, it) as View? }
        val decor = activity.window.decorView
        val mine = arrayListOf(decor)
        for (root in roots) {
            val token = (root.layoutParams as? WindowManager.LayoutParams)?.token ?: continue
            if (root !== decor && (token === activity.window.attributes.token || mine.any { it.windowToken === token })) mine += root
        }
        return mine.filter { it.visibility == View.VISIBLE }
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun findById(name: String, index: Int = 0): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 } ?: error("no view id $name")
        return find(index) { it.id == id } ?: error("no view $name${if (index > 0) " #$index" else ""} on screen")
    }

    private fun findByText(text: String): View =
        find { it is TextView && it.text?.toString()?.trim() == text } ?: error("no text '$text' on screen")

    /** The top-most matching view, one that shows on screen before one that is laid out off it (another page, below the fold). */
    private fun find(index: Int = 0, match: (View) -> Boolean): View? {
        val found = windows().asReversed().flatMap { w -> views(w).filter(match).toList() }
        val shown = found.filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
        return if (index > 0) shown.getOrNull(index) else shown.firstOrNull() ?: found.firstOrNull()
    }

    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        settle()
    }

    /** The back key, to the top window: a dialog's, or the activity's own key handling. */
    private fun back(): String {
        val window = windows().lastOrNull() ?: error("no activity")
        val now = SystemClock.uptimeMillis()
        window.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        window.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        settle()
        return "now ${top?.javaClass?.simpleName ?: "(no activity)"}"
    }

    /** A window's frame drawing time (View.AttachInfo.mDrawingTime), which view animations read as "now". */
    private val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }
    private val drawingTime = Class.forName("android.view.View\$AttachInfo").getDeclaredField("mDrawingTime").apply { isAccessible = true }
    /** The last screen drawn, kept to draw the next frame into. */
    private var frame: Bitmap? = null

    private fun shot(name: String): String {
        val bitmap = screen()
        val file = File("target/run/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "saved ${file.path}"
    }

    /**
     * Draws the top activity's window, then each of its dialogs and popups over it at its place on screen, at the
     * clock's time as a frame (view animations read their state from the frame's drawing time).
     */
    private fun screen(windows: List<View> = windows().ifEmpty { error("nothing on screen") }): Bitmap {
        val screen = windows[0]
        val width = screen.width.coerceAtLeast(1)
        val height = screen.height.coerceAtLeast(1)
        // One bitmap serves every frame of a wait while the screen keeps its size, cleared before each drawing.
        val bitmap = frame?.takeIf { it.width == width && it.height == height }?.apply { eraseColor(Color.TRANSPARENT) }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { frame = it }
        val canvas = Canvas(bitmap)
        for (w in windows) {
            val lp = w.layoutParams as? WindowManager.LayoutParams
            val place = Rect()
            Gravity.apply(lp?.gravity?.takeIf { it != 0 } ?: (Gravity.TOP or Gravity.START), w.width, w.height,
                Rect(0, 0, bitmap.width, bitmap.height), lp?.x ?: 0, lp?.y ?: 0, place)
            if (w !== screen && lp != null && lp.dimAmount > 0f && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            attachInfo.get(w)?.let { drawingTime.setLong(it, SystemClock.uptimeMillis()) }
            canvas.save(); canvas.translate(place.left.toFloat(), place.top.toFloat()); w.draw(canvas); canvas.restore()
        }
        return bitmap
    }

    private fun dump(): String {
        val out = StringBuilder("activity ${top?.javaClass?.name}")
        for (w in windows()) {
            out.append("\n  window ").append(w.javaClass.simpleName).append(" ${w.width}x${w.height}")
            for (v in views(w)) {
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: continue
                val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                out.append("\n    ").append(if (id != null) "[$id] " else "").append(text.replace('\n', ' '))
            }
        }
        ShadowToast.getTextOfLatestToast()?.let { out.append("\n  toast ").append(it) }
        return out.toString()
    }
}
