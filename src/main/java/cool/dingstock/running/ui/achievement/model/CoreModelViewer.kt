package cool.dingstock.running.ui.achievement.model

import android.view.MotionEvent
import android.view.SurfaceView
import com.google.android.filament.Engine
import com.google.android.filament.Renderer
import com.google.android.filament.Scene
import com.google.android.filament.SwapChain
import com.google.android.filament.View
import com.google.android.filament.gltfio.Animator
import com.google.android.filament.gltfio.AssetLoader
import com.google.android.filament.gltfio.FilamentAsset
import java.nio.Buffer

/**
 * Clip plane distances in metres.
 */
private const val kNearPlane = 0.05     // 5 cm
private const val kFarPlane = 1000.0
// Aperture f/16, Shutter speed 1/125, ISO 100
private const val kAperture = 16f
/**
 * 1/125 gives an exposure time of 0.008.
 */
private const val kShutterSpeed = 1f / 125f
private const val kSensitivity = 100f

/**
 * Shows one binary glTF model on a SurfaceView through Filament: an engine with a scene, a view of
 * it and a renderer drawing into the surface. The loaded model's entities go into the scene and
 * its animator is handed to the frame loop.
 */
class CoreModelViewer(surfaceView: SurfaceView) : android.view.View.OnTouchListener {
    val engine: Engine = Engine.create()
    val scene: Scene = engine.createScene()
    val view: View = engine.createView()
    private val renderer: Renderer = engine.createRenderer()
    private val assetLoader = AssetLoader(engine)
    private var swapChain: SwapChain? = engine.createSwapChain(surfaceView.holder.surface)
    private var asset: FilamentAsset? = null
    private var paused = false

    var animator: Animator? = null
        private set

    init {
        view.scene = scene
    }

    /**
     * Replaces any model shown before. A buffer that is not a GLB leaves the scene empty.
     */
    fun loadModelGlb(buffer: Buffer) {
        destroyModel()
        asset = assetLoader.createAsset(buffer)?.also { scene.addEntities(it.entities) }
        animator = asset?.animator
    }

    /**
     * Puts the model at the first frame of its first animation.
     */
    fun startAnimation() {
        animator?.takeIf { it.animationCount > 0 }?.applyAnimation(0, 0f)
    }

    fun render(frameTimeNanos: Long) {
        if (paused) return
        val chain = swapChain ?: return
        if (renderer.beginFrame(chain, frameTimeNanos)) {
            renderer.render(view)
            renderer.endFrame()
        }
    }

    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
    }

    fun onDestroy() {
        destroyModel()
        assetLoader.destroy()
        swapChain?.let { engine.destroySwapChain(it) }
        swapChain = null
        engine.destroyRenderer(renderer)
        engine.destroyView(view)
        engine.destroyScene(scene)
        engine.destroy()
    }

    private fun destroyModel() {
        asset?.let {
            scene.removeEntities(it.entities)
            assetLoader.destroyAsset(it)
        }
        asset = null
        animator = null
    }

    /**
     * Touches on the model's surface stay with it.
     */
    override fun onTouch(v: android.view.View, event: MotionEvent): Boolean = true
}
