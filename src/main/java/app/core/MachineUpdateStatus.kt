// Moonraker's update status as the AI diagnosis sends it and the printer page shows it: one version record per software
// component, and whether Moonraker is busy with an update.
package app.core

data class MachineUpdateStatus(
    @JvmField val components: List<SoftwareVersionInfo>,
    @JvmField val busy: Boolean = false,
)
