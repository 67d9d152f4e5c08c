/*
 * Holds the route and persist flag parsed from notification custom content.
 */
package cool.dingstock.running.push.data

class DrcPushCustomEntity(val route:String?,val persist :Boolean?) {

}
