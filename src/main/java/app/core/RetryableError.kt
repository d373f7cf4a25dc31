package app.core

// Result of a transport connect attempt that failed in a way worth retrying soon.
object RetryableError : ActionMarker
