/*
 * A card that shows a workout's route map, a user header and summary info, with an optional long
 * section below them. That section holds heart rate, pace, segment and statistics views. The host
 * forwards its lifecycle calls to the embedded map, calls setupLongPic, and then calls setupData.
 * That order matters because setupData fills the long section only when long mode is already set.
 * snapshot merges the map's own screenshot with captures of the header and, in long mode, the
 * scroll content into one bitmap.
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

import androidx.cardview.widget.CardView
import androidx.core.view.drawToBitmap

import cool.dingstock.running.R
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.databinding.LayoutWorkoutShareCardBinding
import cool.dingstock.running.utils.Log

class WorkoutShareCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * With this card passed as root, the layout is attached and inflate returns the card itself,
     * so bind finds the child views inside it.
     */
    private val view = View.inflate(context, R.layout.layout_workout_share_card, this)
    private val binding = LayoutWorkoutShareCardBinding.bind(view)
    /**
     * This flag decides whether setupData fills the long section and whether snapshot appends the
     * scroll content.
     */
    private var showLongPic = false

    /**
     * When the header reports a hide-map change, the flag goes to the map drawer. If no drawer is
     * set, nothing happens.
     */
    init {
        binding.layoutUser.onHideMapCallback = {
            binding.mapView.mapDrawer?.willHideMap(it)
        }
    }

    fun onCreate() {
        binding.mapView.onCreate()
        // Height is still 0 before layout, so the map height is copied from the card only after
        // the post runs.
        post {
            val layoutParams = binding.mapView.layoutParams
            layoutParams.height = height
            binding.mapView.layoutParams = layoutParams
        }
    }

    fun onResume() {
        binding.mapView.onResume()
    }

    fun onPause() {
        binding.mapView.onPause()
    }

    fun onDestroy() {
        binding.mapView.onDestroy()
    }

    fun onStart() {
        binding.mapView.onStart()
    }

    fun onStop() {
        binding.mapView.onStop()
    }

    fun onRestart() {
        binding.mapView.onRestart()
    }

    /**
     * The route, header time and info panel are always filled. The heart rate view appears only
     * when heart rate data has entries, and it is gone otherwise.
     */
    fun setupData(data: WorkoutDetailEntity, rect: Rect) {
        val summaryEntity = data.summary
        binding.mapView.mapDrawer?.drawWorkoutPolyline(
            data.polylineItems,
            data.segmentItems,
            Rect(150, 150, 150, 900),
            false
        )
        binding.layoutUser.updateData(data.start.formatTime("MM/dd HH:mm"))
        binding.layoutShareInfo.setupData(data)
        if (!showLongPic) return

        if (!data.heartrate.isNullOrEmpty()) {
            binding.viewHeart.visibility = VISIBLE
            binding.viewHeart.apply {
                setupData(data)
                hideSetting()
            }
        } else {
            binding.viewHeart.visibility = GONE
        }
        binding.paceStatisticsView.setupData(data)
        binding.paceStatisticsView.updateData(data.niceItemList)
        binding.paceSegmentView.updateData(data.segments)
        binding.trainingSegmentView.updateData(data.trainingSegments)
        binding.viewStatistics.updateData(data.upgradeSamples)
    }

    /**
     * This switches the scroll content's visibility and chooses the info background drawable that
     * belongs to each mode.
     */
    fun setupLongPic(isLongPic: Boolean) {
        showLongPic = isLongPic
        binding.scrollContent.visibility = if (showLongPic) VISIBLE else GONE
        if (isLongPic) {
            binding.layoutShareInfo.setBackgroundResource(R.drawable.shape_share_gradient_no_corner)
        } else {
            binding.layoutShareInfo.setBackgroundResource(R.drawable.shape_share_gradient)
        }
    }

    fun snapshot(callback: (Bitmap) -> Unit) {
        // The map renders its own snapshot because drawing the view hierarchy may not capture the
        // map. If the map snapshot is null, the whole card is captured with drawToBitmap instead.
        binding.mapView?.post {
            binding.mapView.map?.snapshot({ bitmap ->
                if (bitmap == null) {
                    Log.d("Share", "地图截图失败")
                    callback.invoke(drawToBitmap())
                    return@snapshot
                }
                // 截图时隐藏切换按钮
                binding.layoutUser.hideSwitchBtn()
                val logoBm = binding.layoutInfo.drawToBitmap()
                binding.layoutUser.showSwitchBtn()

                val scrollBm = if (showLongPic) binding.scrollContent.drawToBitmap() else null
                // Header stacked on the content. For example, a 1080x2000 scroll and a 1080x600
                // header give 1080x2600. Width follows the scroll content, or the header without it.
                val resultBm = Bitmap.createBitmap(
                    scrollBm?.width ?: logoBm.width, (scrollBm?.height ?: 0) + logoBm.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBm)
                val mPaint = Paint().apply {
                    isAntiAlias = true
                }
                canvas.drawBitmap(bitmap, 0f, 0f, mPaint)
                // With SRC_OVER, the header's transparent areas show the map image drawn
                // underneath.
                mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
                canvas.drawBitmap(logoBm, 0f, 0f, mPaint)
                // The mode is cleared so the scroll content is drawn with the paint's default mode
                // below the header.
                mPaint.xfermode = null
                scrollBm?.let { canvas.drawBitmap(it, 0f, logoBm.height.toFloat(), mPaint) }

                callback.invoke(resultBm)
            }, Bitmap.Config.ARGB_8888)
        }
    }
}
