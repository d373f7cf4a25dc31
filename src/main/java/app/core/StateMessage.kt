// A printer event carrying a new transport snapshot; one of the events the connection manager forwards.
package app.core

/** A new transport snapshot broadcast (heater configuration reloaded, realtime state applied). */
data class StateMessage(val snapshot: TransportSnapshot) : EmptyMarker4
