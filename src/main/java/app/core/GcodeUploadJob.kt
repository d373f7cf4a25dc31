/*
 * Uploads a G-code file after checking the printer's gcodes listing: the directory must be
 * writable and hold no file named cacheKey. Either failed check throws IllegalArgumentException
 * before anything is sent, and the upload and file reload run together as one action.
 */
package app.core

import android.content.ContentResolver
import android.net.Uri

suspend fun uploadGcodeFile(
    client: MoonrakerClient,
    printerUrl: String,
    repository: Connection,
    cacheKey: String,
    loadFiles: suspend (String?) -> Unit,
    onError: (String) -> Unit,
    resolver: ContentResolver,
    uri: Uri
) {
    val listing = client.listDirectory("gcodes", printerUrl)
    require(listing.access.isWritable()) { "G-code 目录为只读" }
    require(listing.files.none { it.name == cacheKey }) { "目标文件已存在，不会覆盖" }
    repository.runFileAction("上传 G-code", { uploadGcode(client, printerUrl, resolver, uri); loadFiles(printerUrl) }, client)
}
