package app.core

// Klipper left the ready state (shut down, disconnected, or restarted); the description says which.
class KlipperStateException(description: String) : IllegalStateException(description)
