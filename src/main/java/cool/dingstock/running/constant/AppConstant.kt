package cool.dingstock.running.constant

/**
 * App-wide settings. The server address is a setting (system property "drc.baseUrl"), pointing at
 * this machine's server stand-in unless set otherwise; it must end with "/" and carry no path.
 */
object AppConstant {
    val URL: String
        get() = System.getProperty("drc.baseUrl") ?: "http://localhost:8080/"
}

/**
 * Debug build switch, a setting (system property "drc.debug"), off unless set.
 */
fun isDebug(): Boolean = System.getProperty("drc.debug").toBoolean()
