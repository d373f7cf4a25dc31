package app.core

/**
 * Returns the result of Requests.submit for name and request.
 */
suspend fun SubmitCoroutine(name: String, request: Callback): Any? {
    return Requests.submit(
        name,
        request,
    )
}
