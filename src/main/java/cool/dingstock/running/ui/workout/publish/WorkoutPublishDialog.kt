/*
 * Shows a full-screen bottom dialog for posting about a workout: the run's distance, route
 * polyline and title, a text field, and a three-slot image grid. setupView reads data once inside
 * onCreate, so setupData has to be called before the dialog is created. Each image slot is a
 * mutable ImageWrapper that the item binder and the gallery callback edit in place, rebinding only
 * the affected item. Publishing hands the trimmed text and all three slots, empty ones included,
 * to saveDelegate.
 */
package cool.dingstock.running.ui.workout.publish

import cool.dingstock.running.data.model.formatDistance
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.LayoutRes
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.luck.picture.lib.entity.LocalMedia
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.databinding.DialogWorkoutPublishBinding
import cool.dingstock.running.databinding.WorkoutItemChooseImageBinding
import cool.dingstock.running.ui.activity.create.GlideEngine
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.recyclerview.GridSpacingItemDecoration
import cool.dingstock.running.utils.span.SpanUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class WorkoutPublishDialog(mContext: Context) :
    BaseBottomDialog(mContext, LayoutRes.dialog_workout_publish) {

    private lateinit var viewBinding: DialogWorkoutPublishBinding

    /**
     * The full screen height lets the dialog cover the whole screen, which is why onCreate pads
     * the top with a status-bar-sized spacer.
     */
    override fun getMaxHeight(): Int {
        return DisplayUtils.getScreenHeight(context)
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogWorkoutPublishBinding.bind(popupImplView)
        // The spacer takes the status bar's height so the dialog's content starts below the system
        // status bar.
        viewBinding.statusBar.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DisplayUtils.getStatusBarHeight(context)
        }
        setupView()
    }

    private var data: WorkoutDetailEntity? = null

    var saveDelegate: ((String, List<ImageWrapper>) -> Unit)? = null

    fun setupData(data: WorkoutDetailEntity) {
        this.data = data
    }

    private val adapter = DrcAdapter()

    @Keep
    data class ImageWrapper(var realPath: String = "")

    /**
     * Three slots, one per column of the three-column grid.
     */
    private var imageList = listOf(ImageWrapper(), ImageWrapper(), ImageWrapper())

    private fun setupView() {
        viewBinding.ivIcon.setOnClickListener {
            dismiss()
        }

        viewBinding.rvPhotos.apply {
            adapter = this@WorkoutPublishDialog.adapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(10.dpToPx(), false))
        }
        adapter.addItemBinder(ImageWrapper::class.java, ChooseImageItemBinder())
        adapter.setList(imageList)

        SpanUtils.with(viewBinding.tvTotalDistance)
            .append(data?.summary?.totalDistance.formatDistance())
            .append("km")
            .create()

        viewBinding.ivPolyline.setupPolyline(data?.polyline)

        viewBinding.tvRunTitle.text = data?.getWorkoutTitle()

        viewBinding.tvPublish.setOnClickListener {
            // The text may be empty and is passed anyway; if saveDelegate is null the tap does
            // nothing.
            val content = viewBinding.edtContent.text.toString().trim()
            saveDelegate?.invoke(content, imageList)
        }
    }


    inner class ChooseImageItemBinder :
        QuickViewBindingItemBinder<ImageWrapper, WorkoutItemChooseImageBinding>() {
        override fun convert(
            holder: BinderVBHolder<WorkoutItemChooseImageBinding>,
            data: ImageWrapper
        ) {
            val imagePath = data.realPath
            Log.d("update", "imagePath = $imagePath")

            // An empty path shows only the choose-image layout, while a non-empty path shows the
            // image and its delete button, so exactly one state is visible per slot.
            holder.viewBinding.ivDeleteImage.visibility =
                if (imagePath.isNotEmpty()) View.VISIBLE else View.GONE
            holder.viewBinding.ivImage.visibility =
                if (imagePath.isNotEmpty()) View.VISIBLE else View.GONE
            holder.viewBinding.layoutChooseImage.visibility =
                if (imagePath.isEmpty()) View.VISIBLE else View.GONE
            holder.viewBinding.ivDeleteImage.setOnClickListener {
                // Clearing the path turns the slot back into a placeholder, and notifyItemChanged
                // reruns convert for just that item.
                imageList[holder.adapterPosition].realPath = ""
                adapter.notifyItemChanged(holder.adapterPosition)
            }
            holder.viewBinding.ivImage.load(imagePath)
            holder.viewBinding.layoutChooseImage.setOnClickListener {
                // The position is read when the click happens rather than at bind time, so it
                // still refers to the tapped slot.
                showChooseImageDialog(holder.adapterPosition)
            }

        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): WorkoutItemChooseImageBinding {
            return WorkoutItemChooseImageBinding.inflate(layoutInflater, parent, false)
        }
    }

    private fun showChooseImageDialog(adapterPosition: Int) {
        // The gallery allows a single image. On result, the first item's real path is written into
        // the slot at adapterPosition and only that item is rebound; cancelling leaves the slot
        // unchanged.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val media = result.first()
                    val imageWrapper = adapter.data[adapterPosition] as ImageWrapper
                    imageWrapper.realPath = media.realPath
                    adapter.notifyItemChanged(adapterPosition)
                }

                override fun onCancel() {

                }

            })
    }
}
