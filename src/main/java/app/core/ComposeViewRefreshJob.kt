/*
 * Runs, as a suspend job, one call on the host's compose view.
 */
package app.core

private class ComposeViewRefreshJob(private val owner: ComposeHost) {
    suspend fun run() {
        owner.composeView.ae.l()
    }
}
