// What the user typed in the AI provider form, not yet checked: URL, model and API key (blank keeps the stored key).
package app.core

data class AiProviderDraft(
    @JvmField val url: String,
    @JvmField val model: String,
    @JvmField val apiKey: String,
) {
    override fun toString(): String = "AiProviderDraft(url=$url, model=$model)"
}
