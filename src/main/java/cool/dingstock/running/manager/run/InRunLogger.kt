/*
 * Shares one OperationLogger and one LocationRecorder, each obtained once with the application
 * context, across the run-tracking code.
 */
package cool.dingstock.running.manager.run

import cool.dingstock.running.base.DCLib
import cool.dingstock.running.dao.OperationLogger
import cool.dingstock.running.dao.location.LocationRecorder

internal object InRunLogger {

    val drcLogger = OperationLogger.getInstance(DCLib.application)
    var locationRecorder = LocationRecorder.getInstance(DCLib.application)

}
