// A config file as loaded into the editor: its path, size in UTF-8 bytes, text and SHA-256 of the bytes.
package app.core

data class FileInfo(
    @JvmField val path: String,
    @JvmField val size: Int,
    @JvmField val content: String,
    @JvmField val sha256: String?,
)
