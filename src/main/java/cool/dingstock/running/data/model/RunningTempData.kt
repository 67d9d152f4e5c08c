/*
 * Declares RunningTempData as an empty class with no properties or behavior.
 */
package cool.dingstock.running.data.model

class RunningTempData
