/*
 * Saves edited config bytes only after checking the feature flag, printer state, the stored file's
 * hash, a writable directory and that the file still exists. A hash mismatch returns CONFLICT, and
 * every other failed check throws IllegalArgumentException from require.
 */
package app.core

import app.core.PrintStateHelpers.isPrintingOrPaused
import java.io.ByteArrayOutputStream

suspend fun Connection.saveConfig(
    client: MoonrakerClient,
    file: FileInfo,
    content: ByteArray,
): ConfigSaveResult {
    require(currentState().transportCapabilities.features.configEdit) { "当前 Moonraker 不支持配置编辑" }
    client.fetchPrinterStatus().let { status ->
        require(status.connected) { "打印机未连接" }
        require(status.fieldAvailability.hasState) { "打印机状态尚未同步" }
        require(!isPrintingOrPaused(status)) { "打印或暂停期间不能保存配置" }
    }
    val read = ByteArrayOutputStream()
    // Reads the stored file, bounded at 2,097,152 bytes, for the hash comparison below.
    client.readFileBounded(2_097_152L, 0, "config", file.path, read)
    // Refuse to overwrite a file that changed since it was loaded
    val currentHash = contentHash(read.toByteArray())
    if (currentHash != file.sha256) return ConfigSaveResult.CONFLICT
    val dir = parentPath(file.path)
    val name = file.path.substringAfterLast('/')
    val files = client.listDirectory("config", dir).apply {
        require(access.isWritable()) { "配置目录为只读" }
    }.files
    // Saving never recreates a deleted file: the path must still be listed as a plain file.
    require(files.any { it.type == FileType.FILE && it.path == file.path }) { "配置文件已不存在，不会重新创建" }
    // The status is checked again just before writing, since a print may start during the read and
    // listing.
    client.fetchPrinterStatus().let { status ->
        require(status.connected) { "打印机未连接" }
        require(status.fieldAvailability.hasState) { "打印机状态尚未同步" }
        require(!isPrintingOrPaused(status)) { "打印或暂停期间不能保存配置" }
    }
    runWriteOperation("保存配置文件", { client.writeFile(dir, name, content) }, client)
    return ConfigSaveResult.SAVED
}
