package app.core

// Thrown by a realtime session handler once its session is no longer the current one, so it stops handling messages.
class ConnectionLostException : IllegalStateException("Realtime session is no longer active")
