/*
 * Runs a SpoolMeasureUpdate built from the given client, method and url on the IO dispatcher and
 * returns its result.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourceFetcher(
    private val method: Int,
    private val url: Double,
) {

    suspend operator fun invoke(source: MoonrakerClient): Any? =
        withContext(Dispatchers.IO, SpoolMeasureUpdate(source, method, url, null) as suspend CoroutineScope.() -> Any?)
}
