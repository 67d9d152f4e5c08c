/*
 * Declares an empty class with no members or behaviour.
 */
package cool.dingstock.running.common.recyclerview.loadmore

class LoadMore
