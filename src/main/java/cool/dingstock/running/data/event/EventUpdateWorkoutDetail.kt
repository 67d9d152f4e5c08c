/*
 * Defines an event type whose constructor takes a string id.
 */
package cool.dingstock.running.data.event

class EventUpdateWorkoutDetail(id: String)
