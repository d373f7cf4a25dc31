// Events a printer transport reports, forwarded by the connection manager tagged with the agent id and connection epoch.
package app.core

/** A printer alert to show the user. */
data class Alert(val message: String, val agentId: String? = null, val connectionEpoch: Long? = null) : EmptyMarker4

/** One console entry (a gcode response or a sent command). */
data class ConsoleEvent(val entry: Any, val agentId: String? = null, val connectionEpoch: Long? = null) : EmptyMarker4

/** A change of the connection's status; error is the coordinated state the manager publishes. */
data class StatusEvent(val error: CoordinatedConnectionState, val agentId: String? = null, val connectionEpoch: Long? = null) : EmptyMarker4 {
    companion object {
        /** The same status tagged with the agent id and connection epoch it arrived on. */
        @JvmStatic
        fun copyWith(event: StatusEvent, agentId: String?, connectionEpoch: Long): StatusEvent =
            event.copy(agentId = agentId, connectionEpoch = connectionEpoch)
    }
}

/** A section of printer data to reload (job queue, history, announcements, diagnostics). */
data class RefreshEvent(val section: RefreshSection, val agentId: String? = null, val connectionEpoch: Long? = null) : EmptyMarker4

/** Any other value a transport reports. */
data class ValueEvent(val value: Any?, val agentId: String? = null, val connectionEpoch: Long? = null) : EmptyMarker4
