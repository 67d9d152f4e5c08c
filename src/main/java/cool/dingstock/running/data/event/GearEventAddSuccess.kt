/*
 * Declares an empty class whose instances serve as a data-less event.
 */
package cool.dingstock.running.data.event

class GearEventAddSuccess
