/*
 * Declares the member-less interface that ThemeStore implements.
 */
package cool.dingstock.running.lib.theme

interface ThemeStoreInterface
