package app.core

/**
 * A printer or Spoolman request whose answer was not confirmed, so the operation (a manual
 * extrusion, a state save or restore) may have run; the message tells the user to check before
 * retrying. The last constructor argument is the defaults mask of the generated constructor.
 */
class ExtrudeFailedException(message: String, cause: Throwable?, @Suppress("UNUSED_PARAMETER") defaults: Int = 0) :
    Exception(message, cause)
