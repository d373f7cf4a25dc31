package app.core

import android.content.SharedPreferences

class ManifestCacheLoader(
    private val cacheStore: ManifestRepository,
) {

    suspend operator fun invoke(): AgentRelease? {
        val now = (cacheStore.clock.invoke() as Number).toLong()
        val prefs: SharedPreferences = cacheStore.preferences.prefs
        val stored = prefs.getString("manifest_body", null)
        // A blank stored body counts as no cache. A missing timestamp reads as Long.MIN_VALUE.
        val cached = if (stored != null && !stored.isBlank()) {
            CachedManifest(stored, prefs.getLong("manifest_stored_at", Long.MIN_VALUE))
        } else {
            null
        }
        val cachedManifest = if (cached != null) {
            runCatching { parseManifest(cached.body) }.getOrNull()
        } else {
            null
        }
        if (cached != null) {
            val cacheAge = now - cached.storedAt
        }
        // The result comes from the remote body. When that body is missing or does not parse, the
        // cached manifest is returned, or null if there is none.
        val body = fetchManifestBody(cacheStore.remote)
        if (body != null) {
            val manifest = runCatching { parseManifest(body) }.getOrNull()
            // Only a body that parses is written back to the cache.
            if (manifest != null) {
                // The stored time is the clock reading taken on entry, not the time after the
                // fetch.
                cacheStore.preferences.prefs.edit()
                    .putString("manifest_body", body)
                    .putLong("manifest_stored_at", now)
                    .apply()
                return manifest
            }
        }
        return cachedManifest
    }
}
