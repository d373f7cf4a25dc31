// PrintDeckHelpers' fetch of the public release manifests over OkHttp (moved from PrintDeckHelpers.kt).
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import org.json.JSONObject

fun fetchPublicRelease(client: HttpClient, path: String): JSONObject {
    // Only these two paths are accepted. Any other path throws IllegalArgumentException before a
    // request is made.
    require(setOf("/downloads/release.json", "/downloads/agent/current.json").contains(path))
    val builder = RequestBuilder(5)
    builder.url("https://releases.example" + path)
    val response = client.newCall(builder.build()).execute()
    // use closes the response whether the body is read in full or an exception is thrown.
    return response.use {
        if (!response.isSuccessful) {
            throw IllegalStateException("\u516c\u5f00\u7248\u672c\u67e5\u8be2\u5931\u8d25 (" + response.code + ")")
        }
        val body = requireNotNull(response.body)
        // A declared length over 65536 is refused early. An unknown length is reported as -1 and
        // passes this check, so the read below checks the size again.
        if (body.contentLength() > 65536L) {
            throw IllegalStateException("\u516c\u5f00\u7248\u672c\u4fe1\u606f\u8fc7\u5927")
        }
        val source = body.source()
        // Reads until 65537 bytes are buffered or the body ends. This is enough to tell a body
        // that is too long from one of exactly 65536 bytes.
        source.request(65537L)
        val buffer = source.buffer()
        val bytes = buffer.readByteArray(buffer.size)
        if (bytes.size > 65536) {
            throw IllegalStateException("\u516c\u5f00\u7248\u672c\u4fe1\u606f\u8fc7\u5927")
        }
        // A body that is not a JSON object makes JSONObject throw JSONException.
        JSONObject(String(bytes, Charsets.UTF_8))
    }
}
