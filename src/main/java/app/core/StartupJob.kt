/*
 * Returns whatever L5.J yields for a StartupBlock built on the controller.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.L5

class StartupJob(
    private val host: StartupController
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = L5.J(StartupBlock(host, null, 1))
}
