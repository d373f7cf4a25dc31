// A checked AI provider address: the base URL as entered (no trailing slash), its chat completions endpoint, and the host label shown for it.
package app.core

import okhttp3.HttpUrl

data class ProviderUrl(
    @JvmField val baseUrl: String,
    @JvmField val endpointUrl: HttpUrl,
    @JvmField val host: String,
)
