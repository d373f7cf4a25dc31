/*
 * Dispatches one file or job-queue action on the holder's current connection, picked by an integer
 * kind, and returns whatever that call returns.
 */
package app.core


class CacheJobRequest(
    val holder: StateHolderWrapper,
    val target: String,
    val kind: Int,
) {
    suspend fun run(): Any? {
        val connection = holder.state
        // Kinds 0 to 6 map to fixed actions; any other value, including a negative one, falls
        // through to downloading the target.
        return when (kind) {
            0 -> connection.sendRequest("job_queue.add",
                mapOf(Pair("filename", target)), AddJobHandler(target, null))
            1 -> connection.printFile(target)
            2 -> connection.preheatForFile(target)
            3 -> connection.openFile(target)
            4 -> connection.sendRequest("job_queue.jump",
                mapOf(Pair("jobId", target)), JumpJobHandler(target, null, connection))
            5 -> connection.deleteFile("gcodes", target)
            6 -> connection.sendRequest("job_queue.remove",
                mapOf(Pair("jobId", target)), RemoveJobHandler(target, null, connection))
            else -> connection.downloadFile(target)
        }
    }
}
