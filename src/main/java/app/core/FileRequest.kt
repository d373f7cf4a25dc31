// A printer file asked for in a diagnosis: which root it is under and its path inside that root.
package app.core

data class FileRequest(
    @JvmField val kind: SourceKind,
    @JvmField val path: String,
) {
    /** The path with its root in front, as Moonraker names it ("config/printer.cfg", "logs/klippy.log"). */
    val relativePath: String
        get() = (if (kind == SourceKind.CONFIG) "config/" else "logs/") + path
}
