// The AI diagnosis settings: the chosen mode in plain preferences, the custom provider's config (with its API key) encrypted under key in storage.
package app.core

import android.content.Context
import android.content.SharedPreferences

class ProviderSettingsStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("printdeck_ai", Context.MODE_PRIVATE)

    @JvmField
    val storage: KeyValueStorage = KeyValueStorage(SecureStore(context, "printdeck_ai_provider"))

    @JvmField
    val key: String = "ai_provider_config_v1"

    /** Writes the custom provider's config under [key] in SaveProviderSettingsAction's format (the key beside the config). */
    fun save(stored: StoredProviderConfig) {
        val json = org.json.JSONObject().put("baseUrl", stored.config.baseUrl).put("model", stored.config.model)
            .put("revision", stored.config.revision).put("apiKey", stored.apiKey).toString()
        synchronized(this) { storage.put(key, json) }
    }

    /** Forgets the custom provider's config (SupplierConfigJob's clear). */
    fun clearAiSetups() {
        synchronized(this) { storage.remove(key) }
    }
}
