package app.core

internal class CloudPingContinuation(
    private val client: CloudSessionManager,
) {
    suspend fun invoke() {
        // Any exception from the restore retry reaches the caller unchanged.
        client.retryRestoreWhileRestoring()
    }
}
