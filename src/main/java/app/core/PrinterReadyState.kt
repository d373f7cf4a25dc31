package app.core

// Coordinated connection state: the profile's printer is connected as described by connection.
data class PrinterReadyState(val connection: ActivePrinter) : CoordinatedConnectionState {
    override fun getTargetId(): String = connection.profileId
}
