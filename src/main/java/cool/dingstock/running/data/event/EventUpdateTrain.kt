/*
 * Defines an event type carrying one read-only string id property.
 */
package cool.dingstock.running.data.event

class EventUpdateTrain(val id:String)
