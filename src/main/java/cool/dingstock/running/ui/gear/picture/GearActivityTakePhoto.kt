/*
 * Each shutter press makes a new jpg in the cache directory and remembers it in photoFile. The
 * system camera writes to it through a FileProvider URI, and the result callback checks that file
 * before returning its path.
 */
package cool.dingstock.running.ui.gear.picture

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.databinding.ActivityGearTakePhotoBinding
import java.io.File

/**
 * 拍摄跑鞋照片
 * The shutter takes a picture through the system camera; a saved photo is returned with RESULT_OK
 * and its file path in "imageUri".
 */
class GearActivityTakePhoto : BaseActivity<ActivityGearTakePhotoBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityGearTakePhotoBinding.inflate(layoutInflater)
    }

    private var photoFile: File? = null

    /**
     * Activity-result launchers must be registered while the activity is being constructed, which
     * is why this is done in a field initializer.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val file = photoFile
        // If the shot is cancelled or the file is empty, the page stays open and the user can
        // shoot again.
        if (saved && file != null && file.length() > 0) {
            setResult(RESULT_OK, Intent().putExtra("imageUri", file.absolutePath))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.layoutBack.setOnClickListener { finish() }
        binding.layoutPhoto.setOnClickListener { takePhoto() }
    }

    private fun takePhoto() {
        // The timestamp gives each shot its own file name.
        val file = File(cacheDir, "gear_${System.currentTimeMillis()}.jpg")
        photoFile = file
        // The authority has to match a FileProvider declared under the package name plus
        // ".fileprovider".
        takePicture.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
    }
}
