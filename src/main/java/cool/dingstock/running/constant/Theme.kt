/*
 * Three theme choices; their order of declaration fixes each value's ordinal.
 */
package cool.dingstock.running.constant

enum class Theme {
    Auto,
    Dark,
    Light
}
