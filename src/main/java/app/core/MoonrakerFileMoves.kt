// MoonrakerClient's file move and copy under the gcodes root (the files workbench): each runs its request body on the IO dispatcher.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Copies [source] to [dest] (FileCopyContinuation's request). */
@Suppress("UNCHECKED_CAST")
suspend fun MoonrakerClient.copyFile(source: String, dest: String) {
    withContext(Dispatchers.IO, FileCopyContinuation(source, dest, null, this) as suspend CoroutineScope.() -> Any?)
}

/** Moves [source] to [dest] (MoveFileCoroutine's request). */
@Suppress("UNCHECKED_CAST")
suspend fun MoonrakerClient.moveFile(source: String, dest: String) {
    withContext(Dispatchers.IO, MoveFileCoroutine(source, dest, null, this) as suspend CoroutineScope.() -> Any?)
}
