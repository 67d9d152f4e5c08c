package cool.dingstock.running.data.repository

internal suspend fun DrcRepository.sendCodeCollect(
    value: Boolean,
    body: Map<String, Any>
): String {
    if (!value) {
        service.sendCode(toRequestBody(body))
    }
    // The returned string always comes from this call's response.
    return service.sendCode(toRequestBody(body))
}
