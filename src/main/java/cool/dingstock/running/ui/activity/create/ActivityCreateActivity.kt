/*
 * Builds a screen where the user picks a background image from the gallery and opens a date
 * dialog. chooseImage runs PictureSelector with GlideEngine and loads the first chosen file's path
 * into bgView. The close and previous buttons both just finish the activity.
 */
package cool.dingstock.running.ui.activity.create

import android.os.Bundle

import androidx.activity.enableEdgeToEdge

import com.luck.picture.lib.entity.LocalMedia

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.databinding.ActActivityCreateBinding
import cool.dingstock.running.ui.activity.detail.MirrorBlurImageView

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

class ActivityCreateActivity : BaseActivity<ActActivityCreateBinding>() {


    /**
     * Inflation is deferred until first use, and setupView reading the binding in onCreate is what
     * triggers it.
     */
    override val binding: ActActivityCreateBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActActivityCreateBinding.inflate(layoutInflater)
    }


    private fun setupView() {
        binding.tvChooseBg.setOnClickListener {
            chooseImage()

        }
        binding.layoutClose.setOnClickListener {
            finish()
        }
        binding.layoutPre.setOnClickListener {
            finish()
        }
        binding.tvTime.setOnClickListener {
            // A new dialog instance is created on every tap and shown under the tag "date".
            DateChooseDialog().show(supportFragmentManager, "date")
        }
    }

    fun chooseImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(medias: ArrayList<LocalMedia>) {
                        // Only the first selected item is used, even when the result list holds
                        // more.
                        val media = medias.first()
                        binding.bgView.loadImage(media.realPath)
                    }

                    override fun onCancel() {

                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is turned on before setupView first touches the binding and inflates the
        // views.
        enableEdgeToEdge()
        setupView()
    }
}
