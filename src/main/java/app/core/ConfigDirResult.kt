// A listed directory of a file root (the config editor's): its path under the root, its folders and files, and the root's permissions.
package app.core

data class ConfigDirResult(
    @JvmField val path: String,
    @JvmField val files: List<ConfigFile>,
    @JvmField val access: FilePermissions,
)
