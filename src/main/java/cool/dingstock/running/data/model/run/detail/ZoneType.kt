/*
 * Names two zone kinds, Heart and Pace; the constants carry no data.
 */
package cool.dingstock.running.data.model.run.detail

enum class ZoneType { Heart, Pace }
