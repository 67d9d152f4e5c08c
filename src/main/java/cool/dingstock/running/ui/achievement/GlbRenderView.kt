/*
 * Hosts the SurfaceView from view_glb_model and drives a DcModelViewer on it. Building the view
 * initialises Filament, creates the viewer and binds it to the surface. loadAssertPath passes an
 * asset path through to it, and detaching from the window destroys it.
 */
package cool.dingstock.running.ui.achievement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.FrameLayout
import app.resources.LayoutRes
import com.google.android.filament.Filament
import cool.dingstock.running.databinding.ViewGlbModelBinding
import cool.dingstock.running.ui.achievement.model.DcModelViewer

class GlbRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val view = LayoutInflater.from(context).inflate(LayoutRes.view_glb_model, this, true)
    val binding = ViewGlbModelBinding.bind(view)

    var surfaceView: SurfaceView? = null

    private var dcModelViewer: DcModelViewer? = null

    init {
        surfaceView = binding.mainSv
        // setup runs after surfaceView is assigned, because setup dereferences it with !!.
        setup()
    }

    fun loadAssertPath(path: String){
        dcModelViewer?.loadModel(path)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dcModelViewer?.onDestroy()
    }

    fun setup() {
        // Filament must be initialised before DcModelViewer creates its engine.
        Filament.init()
        dcModelViewer = DcModelViewer(context)
        dcModelViewer?.setup(surfaceView!!)

    }
}
