/*
 * Keeps the signed-in user's heart-rate zones in one process-wide list. calculateHrZone asks
 * DrcRepository to compute the zones from the user's stored hrZone value and type, then swaps in
 * the result asynchronously on MainScope.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.run.HrZoneItemData
import cool.dingstock.running.mananger.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 心率区间
 */
object ZoneHelper {

    /**
     * 用户心率区间
     */
    private val heartZoneList = ArrayList<HrZoneItemData>()

    /**
     * Read-only view of the same backing list, so callers see later updates in place. It is empty
     * until a calculation has delivered a result.
     */
    val userHeartZoneList: List<HrZoneItemData>
        get() = heartZoneList

    private val drcRepository = DrcRepository()

    fun calculateHrZone() {
        MainScope().launch {
            UserManager.getUser()?.hrZone?.also {
                // Errors are swallowed, so a failed calculation leaves the previous zones as they
                // were.
                drcRepository.calculateHrZone(it.value, it.type).catch { }.collectLatest {
                    heartZoneList.clear()
                    heartZoneList.addAll(it.res)
                }
            }
        }
    }
}
