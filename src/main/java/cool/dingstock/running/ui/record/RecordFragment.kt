package cool.dingstock.running.ui.record

import cool.dingstock.running.ui.record.cell.RecordGroupCell

/**
 * Empty body, so calling it through this extension does nothing.
 */
private fun RecordGroupCell.toggleStyle() {}
