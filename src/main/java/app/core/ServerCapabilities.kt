package app.core

// What a Moonraker server offers, as probed by CapabilityLoader from its components, gcode help and file roots.
data class ServerCapabilities(
    val motion: MotionCapabilities,
    val excludeObject: Boolean,
    val history: Boolean,
    val jobQueue: Boolean,
    val configRoot: Boolean,
    val configWritable: Boolean,
    val spoolman: Boolean,
    val announcements: Boolean,
    val machine: Boolean,
    val logs: Boolean,
)
