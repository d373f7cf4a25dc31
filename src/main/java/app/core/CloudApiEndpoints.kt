// The cloud API's endpoints (what the merged VariantHolder holds as kind 5): the HTTPS origin that API paths resolve against, and the app WebSocket URL.
package app.core

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Every URL handed out or accepted here must have the origin's host and port, HTTPS and no user
 * info; anything else throws IllegalStateException.
 */
class CloudApiEndpoints(
    @JvmField val origin: HttpUrl,
    @JvmField val webSocketUrl: String,
) {
    /**
     * A path starting with "//" would resolve as a new host, so double slashes are refused before
     * resolving against the origin.
     */
    fun getCloudResource(path: String): HttpUrl {
        if (!path.startsWith('/') || path.contains("//")) {
            throw IllegalArgumentException("Cloud path must be absolute")
        }
        val resolved = origin.resolve(path) ?: throw IllegalArgumentException("Cloud path is invalid")
        validateOrigin(resolved)
        return resolved
    }

    /**
     * A URL the cloud returned (an avatar, say): it must parse, have the origin, have exactly
     * requiredPath as its path, and carry no query (even an empty one) and no fragment.
     */
    fun parseCloudUrl(url: String, requiredPath: String): HttpUrl {
        val parsed = url.toHttpUrlOrNull() ?: throw IllegalStateException("Cloud returned an invalid URL")
        validateOrigin(parsed)
        if (parsed.encodedPath == requiredPath && parsed.encodedQuery == null && parsed.fragment == null) {
            return parsed
        }
        throw IllegalStateException("Cloud returned an unexpected URL")
    }

    fun validateOrigin(url: HttpUrl) {
        if (url.isHttps && url.username.isEmpty() && url.password.isEmpty() &&
            url.host == origin.host && url.port == origin.port
        ) {
            return
        }
        throw IllegalStateException("Cloud URL must use the configured HTTPS origin")
    }
}
