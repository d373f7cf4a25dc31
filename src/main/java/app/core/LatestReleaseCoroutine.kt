/*
 * Returns the latest Android release object as JSON text, or null when absent.
 */
package app.core

internal suspend fun CloudClient.latestReleaseCoroutine(token: ClientScope): String? =
    request("/api/v3/android-releases/latest", token, null)
        .optJSONObject("release")
        ?.toString()
