// A listed config directory: its path under the config root, its folders and files, and whether the root is writable.
package app.core

data class ConfigDirResult(
    @JvmField val path: String,
    @JvmField val files: List<ConfigFile>,
    @JvmField val writable: Boolean,
)
