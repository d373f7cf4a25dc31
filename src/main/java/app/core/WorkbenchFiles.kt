// The file workbench's requests on a printer's Moonraker that the files and config pages share: the file roots it offers.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** The printer's file roots (RootsLoader), each name once, in name order. */
@Suppress("UNCHECKED_CAST")
suspend fun MoonrakerClient.listFileRoots(): List<FileRoot> = withContext(Dispatchers.IO) {
    coroutineScope { (RootsLoader(this@listFileRoots, null) as suspend CoroutineScope.() -> Any?).invoke(this) as List<FileRoot> }
}

/**
 * Runs one write on the printer's files ([label] names it, e.g. saving a config file); a failed
 * write is reported under that name.
 */
suspend fun runWriteOperation(label: String, write: suspend () -> Any?, client: MoonrakerClient) {
    try {
        write()
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        throw IllegalStateException("${label}失败：${PrinterStatusUtils.describeError(e)}", e)
    }
}
