package app.core

// A printer server address reduced to what identifies it: scheme, host, port, path (no trailing slash, "/" when empty) and query.
data class ServerAddress(
    val scheme: String,
    val host: String,
    val port: Int,
    val path: String,
    val query: String?,
)
