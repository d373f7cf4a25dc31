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
