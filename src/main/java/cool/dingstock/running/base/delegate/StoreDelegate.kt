/*
 * Storage delegate interface that declares no members.
 */
package cool.dingstock.running.base.delegate

interface StoreDelegate {

}
