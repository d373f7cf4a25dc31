// A diagnosis source that could not be collected: its path ("config/printer.cfg", "machine/proc_stats") and why.
package app.core

data class FileProblem(
    @JvmField val path: String,
    @JvmField val message: String,
)
