package app.core

import java.io.IOException

// The print monitor's live update connection was refused, so live updates are unavailable.
class LiveConnectionException(message: String?, cause: Throwable? = null) : IOException(message, cause)
