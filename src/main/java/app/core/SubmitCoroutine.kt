package app.core

/**
 * Runs request as the printer operation name on client (runWriteOperation: a failure is reported under name).
 */
suspend fun SubmitCoroutine(name: String, request: suspend () -> Any?, client: MoonrakerClient): Any? {
    return runWriteOperation(
        name,
        request,
        client,
    )
}
