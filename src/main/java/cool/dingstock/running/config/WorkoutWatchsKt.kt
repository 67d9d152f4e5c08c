/*
 * Resolves a watch brand from a device or a name. A missing device or null name gives Mobile, and
 * an empty name gives Default. Otherwise the name is space-stripped and lowercased, and its first
 * contained tag wins, for example "Apple Watch" becomes "applewatch" and so Apple.
 */
@file:JvmName("WorkoutWatchsKt")

package cool.dingstock.running.config

import java.util.Locale
import cool.dingstock.running.data.model.DeviceInfo

fun getRunWatchTypeByTag(deviceInfo: DeviceInfo?): RunWatchTypes {
  if (deviceInfo == null) return RunWatchTypes.Mobile
  // The name is tried first and the model only when the name is null. If both are null the result
  // is Mobile.
  return getRunWatchTypeByTag(deviceInfo.name ?: deviceInfo.model)
}

fun getRunWatchTypeByTag(name: String?): RunWatchTypes {
  if (name == null) return RunWatchTypes.Mobile
  if (name.isEmpty()) return RunWatchTypes.Default
  // 去掉空格并转为小写后与手表品牌标签匹配
  val model = name.replace(" ", "").lowercase(Locale.getDefault())
  val unknown = RunWatchTypes.Default
  RunWatchTypes.entries.forEach {
    if (model.contains(it.tag)) {
      return it
    }
  }
  return unknown
}
