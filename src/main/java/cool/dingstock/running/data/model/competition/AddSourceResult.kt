/*
 * Holds a single non-null user string as the whole result.
 */
package cool.dingstock.running.data.model.competition

data class AddSourceResult(val user : String)
