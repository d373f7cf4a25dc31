// A user-configured AI provider together with its API key, which is kept beside the config and never inside it.
package app.core

data class StoredProviderConfig(
    @JvmField val config: AiProviderConfig,
    @JvmField val apiKey: String,
) {
    // The key stays out of logs.
    override fun toString(): String = "StoredProviderConfig(config=$config)"
}
