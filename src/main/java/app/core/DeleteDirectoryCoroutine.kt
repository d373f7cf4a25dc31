/*
 * Deletes a G-code directory through runFileAction only after validating the path and confirming
 * that its listing is writable and contains no files.
 */
package app.core

internal suspend fun Connection.deleteDirectoryCoroutine(
    target: MoonrakerClient,
    path: String,
) {
    validateFilePath(path, false)
    val listing = target.listDirectory("gcodes", path)
    if (!listing.access.isWritable()) {
        throw IllegalArgumentException("G-code 目录为只读")
    }
    if (listing.files.isNotEmpty()) {
        throw IllegalArgumentException("只能删除空目录")
    }
    val command: suspend () -> Unit = { target.deleteDirectory(path) }
    runFileAction("删除目录", command, target)
}
