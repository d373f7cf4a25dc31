/*
 * Downloads an image for the query on the IO dispatcher, then publishes a ready state or LoadEmpty
 * when nothing came back.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateLoader(private val query: String) {
    suspend fun run(target: MutableOutput) {
        val bitmap = withContext(Dispatchers.IO) { ImageDownloader(query).download() }
        target.setValue(if (bitmap != null) ReadyState(bitmap) else LoadEmpty)
    }
}
