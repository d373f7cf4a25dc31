/*
 * Runs PriorityTask, built from the priority and client, on the default dispatcher.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContextRunner(client: MoonrakerClient, priority: Int) {
    withContext(Dispatchers.Default, PriorityTask(priority, null, client))
}
