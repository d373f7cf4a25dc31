/*
 * Checks a G-code copy or move between two paths, then hands it to the connection's file-action
 * runner, which calls runModeSwitch with the copy flag.
 */
package app.core

internal class GcodeFileTransfer(
    private val source: String,
    private val target: String,
    private val storage: Connection,
    private val copy: Boolean
) {
    suspend fun run(client: MoonrakerClient) {
        validateFilePath(source, false)
        validateFilePath(target, false)
        require(isGcodeFile(source) && isGcodeFile(target)) { "仅支持 G-code 文件" }
        require(source != target) { "源文件与目标文件相同" }
        val directory = parentPath(target)
        // Lists the target's parent directory so the next checks can reject a read-only root or an
        // existing entry named exactly as the target.
        val response = client.requestWithBody<GcodeListResult>("gcodes", directory)
        require(response.root.isWritable()) { "G-code 目录为只读" }
        require(response.files.none { it.name == target }) { "目标文件已存在，不会覆盖" }
        storage.runFileAction(if (copy) "复制文件" else "移动文件", { runModeSwitch(copy, client, source, target) }, client)
    }
}
