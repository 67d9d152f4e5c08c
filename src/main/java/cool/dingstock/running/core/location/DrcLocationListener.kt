/*
 * Callbacks for location fixes, which may be null, and errors.
 */
package cool.dingstock.running.core.location

interface DrcLocationListener {

    fun onLocationChange(data: DrcLocationEntity?)

    fun onLocationError(errorCode: Int, errorMessage: String?)
}
