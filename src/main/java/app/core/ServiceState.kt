// A system service on the printer host as Moonraker reports it: its name and systemd's active and sub state.
package app.core

data class ServiceState(
    val name: String,
    val activeState: String,
    val subState: String,
)
