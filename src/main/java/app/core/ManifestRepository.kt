// The agent release that the agent page's update check (AgentUpgradeFlow, through ManifestCacheLoader) compares the agents
// against: where it comes from (the app's cloud: GET /api/v3/agent-releases/latest), how its answer is read, and where the
// last answer is kept ("manifest_body", "manifest_stored_at").
package app.core

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/** The preferences that hold the last agent release answer. */
class ManifestPreferences(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("printdeck_agent_release", Context.MODE_PRIVATE)
}

/** The agent release source of the update check: the wall clock, the stored answer and the cloud it comes from (none when the cloud isn't configured). */
class ManifestRepository(context: Context, val remote: CloudClient?) {
    val clock = CurrentTimeClock.INSTANCE
    val preferences = ManifestPreferences(context)
}

/** A stored release answer and when it was stored (milliseconds since the epoch). */
class CachedManifest(val body: String, val storedAt: Long)

/** A field that may be null in the cloud's answer. */
private fun JSONObject.textOrNull(name: String): String? = if (isNull(name)) null else getString(name)

/** The current agent release as the cloud answers it ({"release": {...}}): the release object's text; null without a cloud. */
suspend fun fetchManifestBody(remote: CloudClient?): String? = remote?.atSession { session ->
    remote.request("/api/v3/agent-releases/latest", session, null).getJSONObject("release").toString()
}

/** A release object's text (AgentRelease's fields, the version as "1.2.3") as the release. */
fun parseManifest(body: String): AgentRelease {
    val release = JSONObject(body)
    return AgentRelease(
        AgentProfile.fromName(release.getString("version")), release.getString("tag"), release.getString("releaseTrack"),
        release.textOrNull("releaseBatchId"), release.textOrNull("releaseChannel"), release.textOrNull("componentReleaseId"),
        release.optBoolean("publicDistribution"),
    )
}
