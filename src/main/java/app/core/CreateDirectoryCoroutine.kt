/*
 * Creates a G-code directory only after the parent listing proves writable and has no entry with
 * the same path, then hands the creation to the shared file-action runner.
 */
package app.core

internal class CreateDirectoryCoroutine(
    private val dirPath: String,
    private val fileOps: Connection
) {
    suspend fun run(client: MoonrakerClient) {
        val path = dirPath
        validateFilePath(path, false)
        val listing = client.listDirectory("gcodes", parentPath(path))
        if (!listing.access.isWritable()) {
            throw IllegalArgumentException("G-code 目录为只读")
        }
        if (listing.files.any { it.path == path }) {
            throw IllegalArgumentException("目标目录已存在")
        }
        val action: suspend () -> Unit = { client.createDirectory(path) }
        fileOps.runFileAction("创建目录", action, client)
    }
}
