package app.core

// The gcode files of the printer as listed by the active transport.
data class FileList(val files: List<ConfigFile>)
