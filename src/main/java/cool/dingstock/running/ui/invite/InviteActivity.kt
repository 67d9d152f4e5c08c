/*
 * setupView turns the four boxes into a single code entry: typing a character moves focus forward,
 * and deleting from an empty box moves back. Filling the last box, or a non-empty code extra,
 * calls uploadInvite. That collects the repository flow in lifecycleScope. On success it stores
 * the flag and closes the page, and on failure it clears the boxes for another try.
 */
package cool.dingstock.running.ui.invite

import android.os.Bundle
import android.text.InputFilter
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import cool.dingstock.running.base.store.StoreConst
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ActivityAppInviteBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The invite code page (drc/invite): a code from the link's `code` extra, or typed one character
 * a box, goes to the service's auth/invite; once accepted the invite_code flag is stored, so the
 * main screen stops asking, and the page closes.
 */
class InviteActivity : BaseActivity<ActivityAppInviteBinding>() {

    override val binding: ActivityAppInviteBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAppInviteBinding.inflate(layoutInflater)
    }

    /**
     * This is lazy so the binding is only touched once the activity exists.
     */
    private val boxes by lazy { listOf(binding.edt1, binding.edt2, binding.edt3, binding.edt4) }

    private fun setupView() {
        boxes.forEachIndexed { index, box ->
            box.filters = arrayOf(InputFilter.LengthFilter(1), InputFilter.AllCaps())
            box.doAfterTextChanged {
                // Only a length of 1 moves forward. Clearing a box gives length 0, so it does
                // nothing here.
                if (it?.length == 1) {
                    if (index < boxes.size - 1) {
                        boxes[index + 1].requestFocus()
                    } else {
                        // The code is the boxes joined in order. For example, "A","B","C","D"
                        // gives "ABCD".
                        uploadInvite(boxes.joinToString("") { b -> b.text.toString() })
                    }
                }
            }
            // Only an empty box steps back. It clears the previous box and focuses it, while a
            // filled box just deletes its own character.
            box.onKeyDel = {
                if (box.text.isNullOrEmpty() && index > 0) {
                    boxes[index - 1].setText("")
                    boxes[index - 1].requestFocus()
                }
            }
        }
        boxes[0].requestFocus()
    }

    private fun uploadInvite(code: String) {
        lifecycleScope.launch {
            DrcRepository().uploadInvite(code)
                .catch {
                    ToastUtil.shortMsg(it.message ?: "")
                    boxes.forEach { box -> box.setText("") }
                    boxes[0].requestFocus()
                }.collectLatest {
                    // The flag is saved before finishing, together with a toast of the returned
                    // message.
                    StoreManager.save(StoreConst.INVITE_CODE, true)
                    ToastUtil.shortMsg(it)
                    finish()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
        // A code passed in the extras is submitted right away, and a missing or empty extra is
        // skipped.
        intent.extras?.getString("code")?.takeIf { it.isNotEmpty() }?.let { uploadInvite(it) }
    }
}
