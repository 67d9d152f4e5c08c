/*
 * Lists the watch brands plus two fallbacks, Default and Mobile. Every title equals its tag.
 * getRunWatchTypeByTag matches names by substring, so a name containing "default" or "mobile" also
 * resolves to those entries.
 */
package cool.dingstock.running.config

import androidx.annotation.DrawableRes
import app.resources.DrawableResources

enum class RunWatchTypes(
  val tag: String,
  val title: String,
  @DrawableRes val iconRes: Int
) {

  Apple("apple", "apple", DrawableResources.svg_watch_apple),
  Huawei("huawei", "huawei", DrawableResources.svg_watch_huawei),
  Garmin("garmin", "garmin", DrawableResources.svg_watch_garmin),
  Coros("coros", "coros", DrawableResources.svg_watch_coros),
  Suunto("suunto", "suunto", DrawableResources.svg_watch_suunto),
  Amazfit("amazfit", "amazfit", DrawableResources.svg_watch_amazift),
  Default("default", "default", DrawableResources.svg_watch_default),
  Mobile("mobile", "mobile", DrawableResources.svg_device_phone),
}
