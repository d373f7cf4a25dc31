// Moonraker's file upload (POST /server/files/upload, a multipart form) as the files workbench's UploadTask calls it.
package app.core

import java.io.InputStream
import java.util.UUID
import org.json.JSONObject

/**
 * Uploads [fileName] into the directory [path] ("" is the root) of [root], streaming the file part
 * from the stream that [inputProvider] opens (closed afterwards; a null stream fails the upload).
 * [size], when the picker knew it, fixes the request's length; otherwise the body is sent chunked.
 * Blocking, with no read timeout (Moonraker answers once it has processed the file): call it off
 * the main thread. The uploaded path's cached metadata is dropped. Returns Moonraker's answer.
 */
fun MoonrakerClient.uploadFile(root: String, path: String, fileName: String, size: Long?, inputProvider: () -> InputStream?): JSONObject {
    validateFilePath(path, true)
    val target = if (path.isEmpty()) fileName else "$path/$fileName"
    validateFilePath(target, false)
    val boundary = "----evdavia" + UUID.randomUUID().toString().replace("-", "")
    val head = buildString {
        fun field(name: String, value: String) = append("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n")
        field("root", root)
        if (path.isNotEmpty()) field("path", path)
        // A quote in the name would end the header's value early, so it is escaped as a browser does.
        append("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${fileName.replace("\"", "%22")}\"\r\n")
        append("Content-Type: application/octet-stream\r\n\r\n")
    }.toByteArray(Charsets.UTF_8)
    val tail = "\r\n--$boundary--\r\n".toByteArray(Charsets.UTF_8)
    val input = inputProvider() ?: throw IllegalStateException("无法读取所选文件")
    val result = input.use { stream ->
        val connection = openConnection2("/server/files/upload", "POST", 0)
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        if (size != null && size >= 0) connection.setFixedLengthStreamingMode(head.size + size + tail.size) else connection.setChunkedStreamingMode(0)
        connection.outputStream.use { out ->
            out.write(head)
            stream.copyTo(out)
            out.write(tail)
        }
        readJsonResponse(connection, null)
    }
    invalidate(target)
    return result
}
