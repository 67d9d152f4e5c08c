/*
 * Holds the in-run settings as properties of one shared object. Most of them read StoreManager on
 * every get and write it on every set, so each access sees the latest saved value. Every stored
 * switch defaults to true, except auto-bind with shoes and privacy, which default to false.
 * heartStandard is a plain field with no store behind it, so it falls back to MHR whenever the
 * object is created again.
 */
package cool.dingstock.running.config

import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.data.model.run.HeartZoneStandardType

/**
 * 专业训练配置，心率训练标准
 */
object InRunConfig {

  /**
   * 语音播报
   */
  private const val AUDIO_PLAY = "inrun_audio_play"

  var audioPlay: Boolean
    get() = StoreManager.getBoolean(AUDIO_PLAY, true)
    set(value) {
      StoreManager.save(AUDIO_PLAY, value)
    }


  /**
   * This key backs autoStopRun despite its name. Renaming the string would drop any value users
   * have already saved.
   */
  private const val AUTO_PLAY = "inrun_auto_play"

  /**
   * 自动暂停
   */
  var autoStopRun: Boolean
    get() = StoreManager.getBoolean(AUTO_PLAY, true)
    set(value) {
      StoreManager.save(AUTO_PLAY, value)
    }

  /**
   * 保持屏幕常亮
   */
  private const val SCREEN_KEEP = "inrun_screen_keep"

  var keepScreenOn: Boolean
    get() = StoreManager.getBoolean(SCREEN_KEEP, true)
    set(value) {
      StoreManager.save(SCREEN_KEEP, value)
    }


  private const val INRUN_COUNTDOWN = "inrun_countdown"

  /**
   * 运动开始倒数
   */
  var runStartCountDown: Int = 3
    get() {
      // The getter overwrites the backing field with the stored value each time. The initial 3 is
      // therefore never returned; getInt's default of 3 applies when nothing is saved.
      field = StoreManager.getInt(INRUN_COUNTDOWN, 3)
      return field
    }
    set(value) {
      // The field is updated too, but the next get reads the store again anyway.
      field = value
      StoreManager.save(INRUN_COUNTDOWN, value)
    }

  /**
   * 心率分区标准
   */
  var heartStandard: HeartZoneStandardType = HeartZoneStandardType.MHR

  /**
   * 自动绑定鞋履
   */
  private const val RUN_DATA_AUTO_BIND = "run_data_auto_bind"

  var runDataAutoBindWithShoes: Boolean
    get() = StoreManager.getBoolean(RUN_DATA_AUTO_BIND, false)
    set(value) {
      StoreManager.save(RUN_DATA_AUTO_BIND, value)
    }


  private const val WORKOUT_SEGMENT = "workout_segment"

  /**
   * 运动分段
   */
  var segment: Boolean
    get() = StoreManager.getBoolean(WORKOUT_SEGMENT, true)
    set(value) {
      StoreManager.save(WORKOUT_SEGMENT, value)
    }


  private const val WORKOUT_PRIVACY = "workout_privacy"
  /**
   * 保护隐私
   */
  var protectPrivacy: Boolean
    get() = StoreManager.getBoolean(WORKOUT_PRIVACY, false)
    set(value) {
      StoreManager.save(WORKOUT_PRIVACY, value)
    }


}
