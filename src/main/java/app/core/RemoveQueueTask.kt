package app.core

internal class RemoveQueueTask(
    private val taskName: String,
    private val taskQueue: JobQueue
) {
    suspend operator fun invoke(client: MoonrakerClient) {
        // A name missing from the listing throws before any removal is queued.
        if (client.index().items.none { it.filename == taskName }) {
            throw IllegalArgumentException("队列任务已不存在")
        }
        taskQueue.removeTask("移除队列任务", client) {
            client.removeQueuedJob(taskName)
        }
    }
}
