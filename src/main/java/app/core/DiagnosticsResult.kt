// What one AI diagnosis collected from the printer: the diagnosis token and label (the active printer's name) it was taken under, the machine's system info, process stats and update status (null when that endpoint failed), the files asked for, their contents and what could not be read.
package app.core

data class DiagnosticsResult(
    @JvmField val snapshot: PrinterTarget,
    @JvmField val rootPath: String,
    @JvmField val machineSystemInfo: MachineSystemInfoSnapshot?,
    @JvmField val procStats: MachineStatsSnapshot?,
    @JvmField val updateStatus: MachineUpdateStatus?,
    @JvmField val requestedFiles: List<String>,
    @JvmField val contents: List<DiagnosticSourceContent>,
    @JvmField val warnings: List<FileProblem>,
)
