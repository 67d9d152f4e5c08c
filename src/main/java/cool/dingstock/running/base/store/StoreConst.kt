/*
 * Holds the storage key string used for the invite code.
 */
package cool.dingstock.running.base.store

object StoreConst {

    const val INVITE_CODE = "invite_code"

}
