package app.core

// The gcode features a printer's Klipper offers, as found from /printer/gcode/help.
data class GcodeFeatureSet(val features: Set<GcodeFeature>)
