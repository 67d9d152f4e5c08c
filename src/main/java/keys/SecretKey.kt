package keys

/**
 * The key for the route extras' hidden strings. The real key isn't part of this project, so it
 * holds none and no hidden string can be read with it.
 */
object SecretKey {
    val key: String = ""
}
