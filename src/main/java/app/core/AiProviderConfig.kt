// An AI provider as diagnosis uses it: base URL, model, the revision id of this setting, and whether it is the cloud's or the user's own.
package app.core

data class AiProviderConfig(
    @JvmField val baseUrl: String,
    @JvmField val model: String,
    @JvmField val revision: String,
    @JvmField val mode: AiMode = AiMode.CUSTOM,
) {
    val url: String
        get() = baseUrl
}
