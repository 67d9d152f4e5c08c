/*
 * Builds the short share card: a map with the workout route under a user header and the info
 * panel. The host must forward its lifecycle events to the on* methods, which pass each call
 * straight to the map view. setupData draws the route and fills the header and the info panel.
 * snapshot then overlays a bitmap of this view on a map snapshot; if the map snapshot is null, it
 * returns the view bitmap alone.
 */
package cool.dingstock.running.ui.workout.share.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.view.drawToBitmap

import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.databinding.LayoutWorkoutShareShortCardBinding
import cool.dingstock.running.utils.Log

import cool.dingstock.running.R

class WorkoutShareShortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWorkoutShareView(context, attrs, defStyleAttr) {

    private val view: View = View.inflate(context, R.layout.layout_workout_share_short_card, this)

    /**
     * This is internal, so other code in the module can reach the card's child views.
     */
    internal val binding: LayoutWorkoutShareShortCardBinding = LayoutWorkoutShareShortCardBinding.bind(view)

    init {
        // The header's hide toggle is passed to the map drawer. Because of the safe call, a toggle
        // does nothing to the map while mapDrawer is null.
        binding.layoutUser.onHideMapCallback = { hide ->
            binding.mapView.mapDrawer?.willHideMap(hide)
        }

        post {

        }
    }

    /**
     * Each lifecycle method must be called in the host's own order so the map view follows the
     * screen's lifecycle.
     */
    fun onCreate() {
        binding.mapView.onCreate()
    }

    fun onDestroy() {
        binding.mapView.onDestroy()
    }

    fun onPause() {
        binding.mapView.onPause()
    }

    fun onRestart() {
        binding.mapView.onRestart()
    }

    fun onResume() {
        binding.mapView.onResume()
    }

    fun onStart() {
        binding.mapView.onStart()
    }

    fun onStop() {
        binding.mapView.onStop()
    }

    fun setupData(data: WorkoutDetailEntity, rect: Rect) {
        val deviceConnected = data.summary

        val margin = 150
        val maxHeight = 900
        // The Rect's fields carry 150 for left, top and right and 900 for bottom, and the map
        // drawer reads the route bounds from them.
        binding.mapView.mapDrawer?.drawWorkoutPolyline(data.polylineItems, data.segmentItems, Rect(margin, margin, margin, maxHeight), false)

        // The start time is formatted as month/day hour:minute for the header.
        binding.layoutUser.updateData(data.start.formatTime("MM/dd HH:mm"))

        binding.viewShareInfo.setupData(data)
    }

    fun snapshot(callback: (Bitmap) -> Unit) {
        // Posting to the map view delays the snapshot request until the work already queued on the
        // UI thread has run.
        binding.mapView.post {
            binding.mapView.map?.snapshot({ snapshotReadyBitmap ->

                if (null == snapshotReadyBitmap) {
                    Log.d("Share", "地图截图失败")
                    // The fallback bitmap has no map, only this view as it is drawn now.
                    callback.invoke(this.drawToBitmap())
                    return@snapshot
                }

                // Draw the card without the switch button and rounded background, then overlay it on the map
                binding.layoutUser.hideSwitchBtn()
                // drawToBitmap captures synchronously, so the no-corner background and hidden
                // button are only in place during this capture.
                binding.viewShareInfo.setBackgroundResource(R.drawable.shape_share_gradient_no_corner)
                val viewBitmap = this.drawToBitmap()

                // The rounded background and button are restored right after capture, so the card
                // on screen keeps its normal look.
                binding.viewShareInfo.setBackgroundResource(R.drawable.shape_share_gradient)
                binding.layoutUser.showSwitchBtn()


                val bitmap =
                    Bitmap.createBitmap(snapshotReadyBitmap.width, snapshotReadyBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                val paint = Paint()
                paint.isAntiAlias = true
                canvas.drawBitmap(snapshotReadyBitmap, 0f, 0f, paint)

                // SRC_OVER keeps the map visible wherever the view bitmap is transparent.
                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_OVER))
                canvas.drawBitmap(viewBitmap, 0f, 0f, paint)

                callback.invoke(bitmap)

            }, Bitmap.Config.ARGB_8888)
        }
    }
}
