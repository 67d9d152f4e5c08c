/*
 * Sends block, delete, remove-user and report requests for one post row and updates the list
 * showing it. Each action first drops a null entity or one with a null or empty id, then launches
 * on the main dispatcher and collects the repository's flow. Any error message is shown as a
 * toast, and on success the row at the given position leaves the adapter. The adapter comes from
 * setupAdapter; while it is unset, results remove no row.
 */
package cool.dingstock.running.ui.profile.cell

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.repository.DrcRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PostActionDelegate {
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Each delegate builds its own repository, shared by all four actions.
     */
    private val drcRepository = DrcRepository()

    /**
     * position is the row index when the action was requested; it is not re-checked when the
     * response arrives.
     */
    fun onBlock(position: Int, data: WorkoutDetailEntity?) {
        if (data == null || data.id.isNullOrEmpty()) return
        MainScope().launch {
            drcRepository.postBlock(data.id!!)
                .catch {
                    ToastUtil.shortMsg(it.message ?: "")
                }.collectLatest {
                    ToastUtil.shortMsg("屏蔽成功")
                    // A DrcAdapter removes the row itself, so its load-more footer stays in step;
                    // any other adapter is told the row at position was removed.
                    if (adapter is DrcAdapter) {
                        (adapter as? DrcAdapter)?.removeAt(position)
                    } else adapter?.notifyItemRemoved(position)
                }
        }

    }

    fun onDelete(position: Int, data: WorkoutDetailEntity?) {
        if (data == null || data.id.isNullOrEmpty()) return
        MainScope().launch {

            // Failures are shown as a toast, and a failed delete leaves the row in place.
            drcRepository.postDelete(data.id!!).catch {
                ToastUtil.shortMsg(it.message ?: "")
            }.collectLatest {
                if (adapter is DrcAdapter) {
                    (adapter as? DrcAdapter)?.removeAt(position)
                } else adapter?.notifyItemRemoved(position)
            }
        }
    }

    fun onRemoveUser(position: Int, data: WorkoutDetailEntity?) {
        if (data == null || data.id.isNullOrEmpty()) return
        MainScope().launch {
            // The post id is guaranteed by the guard above, but userId is not checked.
            drcRepository.removeUser(data?.userId ?: "", data.id!!)
                .catch {
                    ToastUtil.shortMsg(it.message ?: "")
                }.collectLatest {
                    ToastUtil.shortMsg("移除成功")
                    if (adapter is DrcAdapter) {
                        (adapter as? DrcAdapter)?.removeAt(position)
                    } else adapter?.notifyItemRemoved(position)
                }
        }

    }

    /**
     * Success only shows an acknowledgement toast, and the row stays in the list.
     */
    fun onReport(position: Int, data: WorkoutDetailEntity?) {
        if (data == null || data.id.isNullOrEmpty()) return
        MainScope().launch {
            drcRepository.postReport(data.id!!)
                .catch {
                    ToastUtil.shortMsg(it.message ?: "")
                }.collectLatest {
                    ToastUtil.shortMsg("已经收到您的反馈，我们会尽快处理")
                }
        }

    }


    /**
     * Only the first adapter is kept and later calls are ignored, so one delegate serves a single
     * list.
     */
    fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
        if (this.adapter == null) this.adapter = adapter
    }
}
