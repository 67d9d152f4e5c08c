/*
 * Four mutable strings that describe a vendor entry.
 */
package cool.dingstock.running.data.model

data class VendorData(
    var icon: String,
    var name: String,
    var route: String,
    var status: String
)
