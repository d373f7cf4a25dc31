package app.core

private class TokenLoadSuspendJob(
    private val tokenStore: TokenStore,
    private val request: MoonrakerAnnouncement,
) {
    /**
     * Loads for the announcement's entryId and discards the result.
     */
    suspend fun run() {
        tokenStore.load(request.entryId)
    }
}
