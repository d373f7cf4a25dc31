// A printer file that can be added to a diagnosis: its request, size in bytes, and whether it is one of the files suggested by default.
package app.core

data class SourceFile(
    val request: FileRequest,
    val size: Long,
    val recommended: Boolean,
)
