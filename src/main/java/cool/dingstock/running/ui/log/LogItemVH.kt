/*
 * Holds the inflated row binding so the binder can reach tvTitle and tvDesc without view lookups.
 */
package cool.dingstock.running.ui.log

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.running.databinding.ItemInrunLogBinding

class LogItemVH(val binding: ItemInrunLogBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(context: Context, parent: ViewGroup): LogItemVH {
            // With attachToRoot false the row takes the parent's layout params but is left for
            // RecyclerView to attach.
            val binding = ItemInrunLogBinding.inflate(LayoutInflater.from(context), parent, false)
            return LogItemVH(binding)
        }
    }

}
