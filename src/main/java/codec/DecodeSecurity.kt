@file:JvmName("DecodeSecurity")

package codec

/**
 * Reads a hidden route string with [key]. No decoder is part of this project, so nothing is
 * read: the result is always null, and a route's login need comes from its boolean extra.
 */
fun String.decodeSecurity(key: String): String? = null
