/*
 * Converts the body map with toRequestBody and returns service.sendCode's string reply.
 */
package cool.dingstock.running.data.repository

internal suspend fun DrcRepository.sendCodeCollect(
    value: Boolean,
    body: Map<String, Any>
): String {
    return service.sendCode(body.toRequestBody())
}
