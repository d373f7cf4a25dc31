// Failures of the cloud session store: a corrupt stored session, a changed server session, an install key not ready.
package app.core

/** The stored session could not be parsed; it is discarded and the user is signed out. */
class StoredSessionCorruptedException(cause: Throwable) : Exception(cause)

/** The signed-in user is the same but the server session changed since the request began. */
class SessionConflictException(message: String) : IllegalStateException(message)

/** The installation key that signs session refreshes is recovering or not available yet. */
class InstallKeyUnavailableException(message: String) : IllegalStateException(message)
