package app.core

internal suspend fun Connection.deleteDirectoryCoroutine(
    target: MoonrakerClient,
    path: String,
) {
    assertWritableGcodeDirectoryPath(path, forPrint = false)
    // Every check runs before the delete, so only an empty, writable directory is removed.
    val listing = target.listGcodeFiles("gcodes", path)
    if (!listing.permissions.isWritable()) {
        throw IllegalArgumentException("G-code 目录为只读")
    }
    if (listing.entries.isNotEmpty()) {
        throw IllegalArgumentException("只能删除空目录")
    }
    val command: suspend () -> Unit = { target.deleteDirectory(path) }
    executeGcode("删除目录", target, command)
}
