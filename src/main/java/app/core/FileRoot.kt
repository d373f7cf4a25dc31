// A Moonraker file root (gcodes, config, logs, timelapse, ...) as /server/files/roots lists it: its name and permissions.
package app.core

class FileRoot(@JvmField val name: String, @JvmField val permissions: String) {
    /** Whether files can be written under this root ("rw"; "ro" is read-only). */
    fun isWritable(): Boolean = permissions.contains('w')

    override fun equals(other: Any?): Boolean = other is FileRoot && other.name == name && other.permissions == permissions
    override fun hashCode(): Int = name.hashCode() * 31 + permissions.hashCode()
    override fun toString(): String = "FileRoot(name=$name, permissions=$permissions)"
}
