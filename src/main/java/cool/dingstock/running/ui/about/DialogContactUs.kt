/*
 * Bottom dialog that shows a contact QR image loaded from imageURL. Its button downloads the same
 * URL again as a bitmap through Glide and saves it to storage. Views are bound to popupImplView in
 * onCreate, so viewBinding must not be touched before onCreate runs. The dialog closes only after
 * a save returns a usable path.
 */
package cool.dingstock.running.ui.about

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.databinding.DialogLayoutContactUsBinding
import cool.dingstock.running.utils.file.FileUtils
import app.resources.LayoutRes
import com.bumptech.glide.request.target.CustomTarget

class DialogContactUs(context: Context, val imageURL:String) :
    BaseBottomDialog(context, LayoutRes.dialog_layout_contact_us) {

    private lateinit var viewBinding:DialogLayoutContactUsBinding

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogLayoutContactUsBinding.bind(popupImplView)
        // Keeps the save button above the navigation bar.
        viewBinding.tvQuery.adaptNavBar()
        viewBinding.appBar.iconClose.setOnClickListener { dismiss() }
        viewBinding.appBar.tvTitle.text = "联系我们"
        viewBinding.ivQrcode.load(imageURL)
        viewBinding.tvQuery.setOnClickListener {
            // CustomTarget has no view attached. onLoadCleared stays empty because the bitmap is
            // only used once to save it.
            Glide.with(context).asBitmap().load(imageURL).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val path = FileUtils.saveBitmapToPath(bitmap)
                    // If the path is null or empty, no toast appears and the dialog stays open.
                    if (!path.isNullOrEmpty()){
                        ToastUtil.shortMsg("保存成功")
                        dismiss()
                    }
                }

            })
        }
    }
}
