/*
 * Maps a free-text shoe name to a RunGears brand. Null or empty names give Unknown, and so do
 * names that match no tag.
 */
@file:JvmName("RunGearsKt")

package cool.dingstock.running.config

import java.util.Locale

fun getRunGearTypeByTag(deviceName: String?): RunGears {
  if (deviceName.isNullOrEmpty()) return RunGears.Unknown
  // 去掉空格并转为小写后与品牌标签匹配
  val model = deviceName.replace(" ", "").lowercase(Locale.getDefault())
  val unknown = RunGears.Unknown
  RunGears.entries.forEach {
    if (model.contains(it.tag)) {
      return it
    }
  }
  return unknown
}
