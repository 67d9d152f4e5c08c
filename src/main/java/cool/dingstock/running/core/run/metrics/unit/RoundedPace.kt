/*
 * Holds a pace as whole minutes plus seconds, for PaceUnitValue.
 */
package cool.dingstock.running.core.run.metrics.unit

class RoundedPace(val min: Long, val sec: Long)
