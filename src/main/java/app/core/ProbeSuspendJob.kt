/*
 * Returns whatever the controller's store reads at the given path.
 */
package app.core

private class ProbeSuspendJob(
    private val probeKind: Int,
    private val host: PrinterController,
    private val path: String,
) {
    suspend fun run(): Any? = host.store.read(path)
}
