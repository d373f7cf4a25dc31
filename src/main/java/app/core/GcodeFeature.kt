package app.core

// Optional printer features that each need one gcode command to be registered in Klipper.
enum class GcodeFeature(val command: String) {
    PRESSURE_ADVANCE("SET_PRESSURE_ADVANCE"),
    BED_MESH("BED_MESH_CALIBRATE"),
    PROBE("PROBE"),
    Z_OFFSET("SET_GCODE_OFFSET"),
    QUERY_ENDSTOPS("QUERY_ENDSTOPS"),
    EXCLUDE_OBJECT("EXCLUDE_OBJECT"),
    FIRMWARE_RESTART("FIRMWARE_RESTART"),
}
