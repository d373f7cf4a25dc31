// Moonraker's update status as the AI diagnosis sends it: one version record per software component.
package app.core

data class MachineUpdateStatus(
    @JvmField val components: List<SoftwareVersionInfo>,
)
