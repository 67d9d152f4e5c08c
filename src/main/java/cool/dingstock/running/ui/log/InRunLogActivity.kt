/*
 * Shows recent operation-log entries in a list and lets the user share them as a CSV file or clear
 * them. onCreate wires up the list and buttons first, then starts collecting
 * drcLogger.getRecentLogs(), so every emitted list replaces the adapter's items wholesale. Export
 * and clear each run in lifecycleScope, so their work is cancelled if the activity is destroyed.
 */
package cool.dingstock.running.ui.log

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.dao.entity.log.DrcLogEntity
import cool.dingstock.running.databinding.ActivityInrunLogBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import kotlinx.coroutines.launch
import cool.dingstock.running.R

class InRunLogActivity : BaseActivity<ActivityInrunLogBinding>() {


    /**
     * Inflated on first access, which BaseActivity or onCreate triggers before setupView touches
     * the views.
     */
    override val binding: ActivityInrunLogBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityInrunLogBinding.inflate(layoutInflater)
    }
    /**
     * Only DrcLogEntity is registered as an item type, so every list the adapter receives must
     * hold just those entities.
     */
    private val logAdapter = MultiTypeAdapter()


    private fun exportLogs() {
        lifecycleScope.launch {
            // Suspends until the logger has written the export file, and only then builds the
            // share intent.
            val file = drcLogger.exportLogs(this@InRunLogActivity)
            // The authority is built from the package name, so it must match a FileProvider
            // declared under that name whose paths cover the exported file.
            val uri = FileProvider.getUriForFile(
                this@InRunLogActivity,
                "${packageName}.provider",
                file
            )
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/csv"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app chosen in the chooser read the content URI without holding storage
                // permission itself.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "导出日志"))
        }
    }

    private fun observerData() {
        lifecycleScope.launch {
            // Each emission replaces the whole list and rebinds every row; collection lasts as
            // long as lifecycleScope.
            drcLogger.getRecentLogs()
                .collect { logs ->
                    logAdapter.items = logs.toMutableList()
                    logAdapter.notifyDataSetChanged()
                }
        }
    }

    private fun setupView() {
        binding.rvLog.adaptNavBar()
        // The binder is registered before the adapter is attached, so the first bind finds it.
        logAdapter.register(DrcLogEntity::class.java, LogItemBinder())
        binding.rvLog.apply {
            layoutManager = LinearLayoutManager(this@InRunLogActivity)
            adapter = logAdapter
            addItemDecoration(
                LinearItemDecoration(
                    context.getColor(R.color.color_divider),
                    dividerHigh = 1
                )
            )
        }
        binding.clear.setOnClickListener {
            showClearConfirmationDialog()
        }

        binding.export.setOnClickListener {
            exportLogs()
        }
    }

    private fun showClearConfirmationDialog() {
        AlertDialog.Builder(this)
            .setTitle("确认清除")
            .setMessage("确定要清除所有操作日志吗？")
            .setPositiveButton("确定") { _, _ ->
                lifecycleScope.launch {
                    // Both loggers are cleared, then the adapter is emptied directly, so the list
                    // is blank even before the flow emits again.
                    locationLogger.clearAll()
                    drcLogger.clearAllLogs()
                    logAdapter.items = emptyList()
                    logAdapter.notifyDataSetChanged()
                    ToastUtil.shortMsg("已清除全部日志")
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the adapter are set up before observing, so the first emitted list has a
        // configured adapter to land in.
        setupView()
        observerData()
    }
}
