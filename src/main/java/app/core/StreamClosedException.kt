package app.core

import java.io.IOException

// The realtime websocket stream was closed; kept as the close cause of the stream.
class StreamClosedException(message: String?, cause: Throwable? = null) : IOException(message, cause)
