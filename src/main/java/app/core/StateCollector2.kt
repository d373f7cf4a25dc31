/*
 * Runs CreateFilamentCoroutine for the draft against the client on Dispatchers.IO and returns its
 * result.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun stateCollector2(scope: MoonrakerClient, repo: SpoolmanFilamentDraft): Any? {
    return withContext(Dispatchers.IO, CreateFilamentCoroutine(scope, repo, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
