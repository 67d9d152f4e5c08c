package cool.dingstock.running.config

/**
 * 课程-单位
 */
enum class DRCUnit(val unit: String) {
  km("km"),  // 千米
  /**
   * Lowercase m for metres; km above is kilometres.
   */
  M("m") // 米
}
