/*
 * Declares an empty class named internal, visible only within this module.
 */
package cool.dingstock.running.lib.theme

internal class internal
