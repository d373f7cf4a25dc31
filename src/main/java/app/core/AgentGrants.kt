// The agent-permission state that GrantAuthorizer works over: the stored local grants, the authorization epochs, the tickets and the cached sessions.
package app.core

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/** A local grant that an agent issued when it was bound: its token and when it expires (seconds). */
class Grant(@JvmField val token: String, @JvmField val expiresAt: Long) {
    companion object {
        /** A stored grant ({"token", "expiresAt"}); a value kept before grants had an expiry is the bare token. Null when unreadable. */
        @JvmStatic
        fun parse(stored: String): Grant? = runCatching {
            if (stored.trimStart().startsWith("{")) {
                val json = JSONObject(stored)
                Grant(json.getString("token"), json.optLong("expiresAt", 0L))
            } else {
                Grant(stored, 0L)
            }
        }.getOrNull()?.takeIf { it.token.isNotBlank() }
    }
}

/** The local grants by agent device id, kept encrypted in a SecureStore (older ones may still sit in plain preferences). */
class GrantStore(context: Context) {
    @JvmField val preferences: SharedPreferences =
        context.getSharedPreferences("printdeck_agent_grants", Context.MODE_PRIVATE)
    @JvmField val secureStore: Lazy<SecureStore> = lazy { SecureStore(context, "printdeck-agent-grants-v1") }

    fun find(deviceId: String): Grant? = secureStore.value.readOrNull(deviceId)?.let { Grant.parse(it) }

    /** Keeps the grant an agent issued when it was bound ({"token", "expiresAt"}, as Grant.parse reads it). */
    fun save(deviceId: String, grant: Grant) {
        secureStore.value.saveEncrypted(deviceId, JSONObject().put("token", grant.token).put("expiresAt", grant.expiresAt).toString())
    }

    /** Forgets the device's grant (its agent was unbound). */
    fun remove(deviceId: String) {
        secureStore.value.delete(deviceId)
        preferences.edit().remove(deviceId).apply()
    }
}

/** One authorization epoch of a device: requests and sessions made under it stay valid while it is the device's current one. */
class GrantEntry(@JvmField val ownerId: String)

/** What AuthorizationStore.acquire hands out: the device's current epoch and the grant token read under it. */
class GrantLease(@JvmField val keyEpoch: GrantEntry, @JvmField val grant: String?)

/** A ticket: the device (slot) and the validator's counter for it when the ticket was taken. */
data class CacheKey(@JvmField val slot: String, @JvmField val counter: Long)

/** A verified agent session cached by device id, with what it was made for. */
class PendingGrant(
    @JvmField val session: AgentSession,
    @JvmField val keyEpoch: GrantEntry,
    @JvmField val cacheKey: CacheKey,
    @JvmField val segment: String,
    @JvmField val clientId: String,
    @JvmField val generation: Long,
    @JvmField val expiry: Long,
)

/** The current authorization epoch of each agent device; every check and commit runs under the store's lock. */
class AuthorizationStore {
    private val epochs = HashMap<String, GrantEntry>()

    /** The device's current epoch (a new one on first use) and its grant, read by loadGrant under the same lock. */
    fun acquire(deviceId: String, loadGrant: () -> Any?): GrantLease = synchronized(this) {
        GrantLease(epochs.getOrPut(deviceId) { GrantEntry(deviceId) }, loadGrant() as String?)
    }

    fun isAuthorized(epoch: GrantEntry?): Boolean = synchronized(this) {
        epoch != null && epochs[epoch.ownerId] === epoch
    }

    /** Runs block while epoch is current; false (block not run) otherwise. */
    fun authorize(epoch: GrantEntry?, block: () -> Unit): Boolean = synchronized(this) {
        if (isAuthorized(epoch)) {
            block()
            true
        } else {
            false
        }
    }

    /** block's result while epoch is current, else null. */
    fun <T> commit(epoch: GrantEntry?, block: () -> T): T? = synchronized(this) {
        if (isAuthorized(epoch)) block() else null
    }
}

/** Sends a request under an agent session that was verified and cached, with the grant and ticket checks. */
interface GrantRequestGate {
    suspend fun execute(session: AgentSession, request: Request): Response?
}
