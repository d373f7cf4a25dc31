/*
 * Removes a named job from the Moonraker queue through the connection's runOperation, but only
 * after confirming the job is still listed.
 */
package app.core

internal class RemoveQueueTask(
    private val taskName: String,
    private val taskQueue: Connection
) {
    suspend operator fun invoke(client: MoonrakerClient) {
        if (client.index().jobs.none { it.jobId == taskName }) {
            throw IllegalArgumentException("队列任务已不存在")
        }
        taskQueue.runOperation("移除队列任务", {
            client.dequeueJob(taskName)
        }, client)
    }
}
