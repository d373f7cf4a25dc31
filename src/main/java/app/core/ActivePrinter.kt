package app.core

// The published active printer connection: profile, epoch, route, latest snapshot and capabilities.
data class ActivePrinter(
    val profileId: String,
    val epoch: Long,
    val route: ConnectionRoute,
    val printer: TransportSnapshot,
    val capabilities: TransportCapabilities,
)
