/*
 * Loads the signed-in user's pace zones into a map keyed by PaceZone and builds one PaceZoneView
 * per entry. Each view writes its edits back into the map through onValueChange. Opening one
 * view's wheel hides the one that was open before, so only one stays open. The right app bar
 * button checks the map and sends it through the view model's flow. initData must run before
 * setupView, because the views are built from the map's entries.
 */
package cool.dingstock.running.ui.setting.pace

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.databinding.ActivityPaceSettingBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.workout.dialog.HeartZoneItemData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class PaceSettingActivity : BaseActivity<ActivityPaceSettingBinding>() {

    // Inflated once; the content view is not set here
    override val binding: ActivityPaceSettingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPaceSettingBinding.inflate(layoutInflater)
    }

    private val vm by viewModels<PaceSettingVM>()

    /**
     * A LinkedHashMap, so the insertion order in initData (E, M, T, I, R) is the order in which
     * setupView adds the views.
     */
    private val valueMap = mutableMapOf<PaceZone, Int?>()
    private var currentEditPaceView: PaceZoneView? = null
    val list: List<HeartZoneItemData> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setupView()
    }

    private fun initData() {
        try {
            val paceZone = UserManager.getUser()?.paceZone;
            valueMap[PaceZone.E] = paceZone?.E
            valueMap[PaceZone.M] = paceZone?.M
            valueMap[PaceZone.T] = paceZone?.T
            valueMap[PaceZone.I] = paceZone?.I
            // R always starts empty, whatever the stored profile holds.
            valueMap[PaceZone.R] = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveHR() {
        for (map in valueMap) {
            // Only R may stay null; any other missing zone shows a toast and returns before a
            // request is made.
            if (map.value == null && map.key != PaceZone.R) {
                ToastUtil.shortMsg("配速区间未设置")
                return
            }
        }


        lifecycleScope.launch {
            vm.updateUserPaceZone(valueMap)
                .onStart {
                    showLoading()
                }
                .catch {
                    // If the error has no message, an empty string is shown.
                    showErr(it.message ?: "")
                }
                .collectLatest {
                    showSuccess("配速区间更新成功")
                    // Runs once for each UserEntity the flow emits, notifying listeners of the
                    // "update_user_info" event.
                    EventBus.getDefault().post("update_user_info")
                }
        }
    }


    private fun setupView() {
        binding.appBar.binding.layoutBack.setOnClickListener { finish() }

        valueMap.entries.forEachIndexed { index, entry ->
            val paceZoneView = PaceZoneView(this)
            paceZoneView.tag = entry.key
            binding.paceContentView.addView(paceZoneView)
            // Fires when the wheel becomes visible; the previously edited view is hidden before
            // this one takes its place.
            paceZoneView.afterVisibleChange = {
                if (it) {
                    currentEditPaceView?.hideWheelView()
                    currentEditPaceView = paceZoneView
                }
            }
            paceZoneView.onValueChange = { type, value ->
                valueMap[type] = value
            }
            // currentPace is a var on the shared enum constant, so this value lasts beyond this
            // screen.
            entry.key.currentPace = entry.value
            // The flag is false only at index 4 (five entries, five constants), which is the R
            // view.
            paceZoneView.setupData(
                entry.key,
                index != PaceZone.entries.size - 1
            )
        }
        binding.appBar.binding.tvRight.setOnClickListener {
            saveHR()
        }

    }
}
