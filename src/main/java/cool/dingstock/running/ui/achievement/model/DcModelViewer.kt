/*
 * Runs a model on a SurfaceView through CoreModelViewer and a Choreographer frame loop. setup
 * creates the viewer with a translucent view and no skybox, and it must come first, since every
 * other call goes through the nullable choreographer and modelViewer. loadModel reads a GLB from
 * app assets, swaps it in, adds the default image-based light and starts the loop through
 * onResume. Each frame re-posts itself, applies the first animation at the seconds elapsed, and
 * renders; onPause and onDestroy take the callback off.
 */
package cool.dingstock.running.ui.achievement.model

import android.content.Context
import android.view.Choreographer
import android.view.SurfaceView
import com.google.android.filament.View
import com.google.android.filament.utils.KTX1Loader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.google.android.filament.utils.Utils
import java.nio.ByteBuffer

class DcModelViewer(val context: Context) {

    companion object {

        /**
         * Runs once, when the class is first loaded, so Filament utils are ready before any instance
         * exists.
         */
        init {
            Utils.init()
        }
    }


    var choreographer: Choreographer? = null // 编舞者，用于同步帧
    var modelViewer: CoreModelViewer? = null // 模型查看器

    private val frameCallback = object : Choreographer.FrameCallback { // 帧回调
        // The start time is captured when the DcModelViewer is constructed, so animation time
        // counts from then and not from the model load.
        private val startTime = System.nanoTime() //开始时间，纳秒

        override fun doFrame(currentTime: Long) { // 帧回调
            // For example, a frame 2,500,000,000 ns after startTime gives 2.5 s.
            val seconds = (currentTime - startTime).toDouble() / 1_000_000_000 // 计算秒数
            // A Choreographer callback fires once, so re-posting it is what keeps the loop running
            // every frame.
            choreographer?.postFrameCallback(this) // 继续回调

            modelViewer?.animator?.apply {
                if (animationCount > 0) {
                    applyAnimation(0, seconds.toFloat()) //应用动画
                }
                // Bone matrices are refreshed after the pose is applied so that skinned meshes
                // follow the animation.
                updateBoneMatrices()
            }

            modelViewer?.render(currentTime)
        }
    }

    /**
     * 加载环境光
     * @param ibl 环境光名称
     */
    private fun loadIndirectLight(context: Context, ibl: String) {  // 加载环境光
        // With ibl "default_env" the path is "environments/default_env/default_env_ibl.ktx".
        val buffer = readAsset(context, "environments/$ibl/${ibl}_ibl.ktx") // 读取环境光资源
        modelViewer?.let { modelViewer ->   // 将环境光设置到场景中
            KTX1Loader.createIndirectLight(modelViewer.engine, buffer).apply {
                intensity = 20000f // 设置环境光照强度
                modelViewer.scene.indirectLight = this
            }
        }
    }

    /**
     * 读取资源
     * @param assetName 资源名称
     * @return ByteBuffer
     */
    private fun readAsset(context: Context, assetName: String): ByteBuffer {  // 读取资源
        return context.assets.open(assetName).use { inputStream ->
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            ByteBuffer.wrap(bytes)
        }
    }


    fun loadModel(url: String) {

        if (url.isEmpty()) return

        readAsset(context, url)
        // MainScope runs this block on the main thread, the same thread the frame callback runs
        // on.
        MainScope().launch {
            val buffer = readAsset(context, url)
            if (buffer != null) {
                modelViewer?.let { viewer ->
                    viewer.loadModelGlb(buffer)
                    loadIndirectLight(context, "default_env")
                    viewer.startAnimation()
                }
            }
            // The frame loop starts here even when modelViewer is null.
            onResume()
        }
    }

    /**
     * 被销毁时，移除编舞者，销毁模型查看器
     */
    fun onDestroy() {
        // The callback is removed before the engine is destroyed, so no frame renders against
        // freed Filament objects.
        choreographer?.removeFrameCallback(frameCallback)
        modelViewer?.onDestroy()
    }

    /**
     * 暂停时，移除编舞者，暂停模型查看器
     */
    fun onPause() {
        choreographer?.removeFrameCallback(frameCallback)
        modelViewer?.onPause()
    }

    /**
     * 恢复时，添加编舞者，恢复模型查看器
     */
    fun onResume() {
        // Removing before posting keeps repeated onResume calls from queuing the callback twice
        // per frame.
        choreographer?.removeFrameCallback(frameCallback)
        choreographer?.postFrameCallback(frameCallback)
        modelViewer?.onResume()
    }

    /**
     * 设置模型的初始数据，surfaceView，数据初始化
     */
    fun setup(surfaceView: SurfaceView) {
        choreographer = Choreographer.getInstance() // 初始化编舞者
        modelViewer = CoreModelViewer(surfaceView) // 初始化模型查看器
        // With no skybox and the TRANSLUCENT blend mode, pixels where the model draws nothing stay
        // transparent.
        modelViewer?.view?.scene?.setSkybox(null) //初始化视图

        modelViewer?.view?.setBlendMode(View.BlendMode.TRANSLUCENT) // 设置视图为透明
        // CoreModelViewer's onTouch always returns true, so the surface consumes every touch.
        surfaceView.setOnTouchListener(modelViewer) //设置触摸事件
    }
}
