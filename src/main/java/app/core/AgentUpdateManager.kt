/*
 * Pairs the app with a local agent for updates and keeps short-lived update sessions to it.
 * pairAgent checks an 8-digit code and that the agent's reported TLS SPKI hash equals the given
 * binding. It then runs the challenge handshake with purpose "pair", stores the binding per device
 * id in shared preferences and caches the session. fetchPublicUpdate loads the stored binding and
 * reuses the cached session while its URL, pin and expiry still match; otherwise it repeats the
 * handshake with purpose "session", then posts the body to the public-update path. One Mutex
 * serialises pairing and fetching, and any fetch failure drops the cached session.
 */
package app.core

import okhttp3.OkHttpClient

import android.content.Context
import android.os.SystemClock
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Agent 更新 challenge 绑定和公开状态缓存。 */
class AgentUpdateManager(context: Context, private val owner: ModelSource) {
  /**
   * Keys are device ids and values the pinned TLS SPKI hash; connectedDeviceIds treats every key
   * here as a paired device.
   */
  val prefs = context.applicationContext
    .getSharedPreferences("printdeck_agent_update_pins", Context.MODE_PRIVATE)
  private val agentClient = BlockingRunner(0)
  /**
   * Cached sessions keyed by device id; read and written only while mutex is held.
   */
  private val sessions = mutableMapOf<String, SessionInfo>()
  private val mutex = Mutex()

  suspend fun getPinnedAgent(endpoint: AgentEndpoint): AgentIdentity {
    val identity =
      agentClient.runSuspend(endpoint, verifyLocal = true).first
    // A device with no stored pin passes; one whose stored pin differs from the hash the agent
    // presents is rejected.
    if (prefs.getString(endpoint.deviceId, null).let {
      it != null && it != identity.tlsSpkiSha256
    }) {
      throw AgentPairingNotEnabledException()
    }
    return identity
  }

  suspend fun pairAgent(
    endpoint: AgentEndpoint,
    binding: String,
    pairingCode: String,
  ) {
    mutex.withLock {
      // Example: "12345678" passes, while "1234567" or "1234567a" fails before any network call.
      require(PAIRING_CODE_PATTERN.matches(pairingCode)) { "配对码应为 8 位数字" }
      val identity =
        agentClient.runSuspend(endpoint, verifyLocal = true).first
      require(identity.publicUpdate && identity.tlsSpkiSha256 == binding) {
        "Agent TLS 指纹不一致"
      }
      val client = ClientFactory.createFetchSource(endpoint.buildUrl(), binding)
      val session = createUpdateSession(endpoint, identity, client, pairingCode)
      // commit writes synchronously and returns false on failure, so the session is cached only
      // after the pin is saved.
      check(prefs.edit().putString(endpoint.deviceId, binding).commit()) {
        "无法保存更新配对"
      }
      sessions[endpoint.deviceId] = session
    }
  }

  suspend fun fetchPublicUpdate(
    endpoint: AgentEndpoint,
    body: JSONObject,
  ): AgentUpdateStatus =
    mutex.withLock {
      val binding =
        prefs.getString(endpoint.deviceId, null)
          ?: throw AgentPairingNotEnabledException()
      val client = ClientFactory.createFetchSource(endpoint.buildUrl(), binding)
      try {
        var session = sessions[endpoint.deviceId]
        // Example: a session whose expires equals the current elapsed time counts as expired and
        // is replaced.
        if (
          session == null ||
            session.endpoint != endpoint.buildUrl() ||
            session.pin != binding ||
            session.expires <= SystemClock.elapsedRealtime()
        ) {
          // Re-reads the agent identity; a changed TLS hash throws the pairing error, which the
          // catch below turns into removal of the stored pin.
          val identity = getPinnedAgent(endpoint)
          check(identity.publicUpdate) { "当前 Agent 需要先手动升级一次" }
          session =
            createUpdateSession(endpoint, identity, client, null)
              .also { sessions[endpoint.deviceId] = it }
        }
        val url = endpoint.buildUrl()
        val sessionToken = session.token
        val response =
          withContext(Dispatchers.IO) {
            fetchJson(url, "/local/v3/public-update", sessionToken, body, client)
          }
        parseUpdateStatus(response)
      } catch (error: Exception) {
        // Dropping the session on any failure forces the next call to run a fresh handshake.
        sessions.remove(endpoint.deviceId)
        if (error is AgentPairingNotEnabledException) {
          prefs.edit().remove(endpoint.deviceId).commit()
        }
        throw error
      }
    }

  /**
   * The device ids whose agents are paired for updates (a pin is stored): only these can be asked
   * for their update status over the local network (fetchPublicUpdate needs the pin).
   */
  val connectedDeviceIds: Set<String>
    get() = prefs.all.keys.toSet()

  /**
   * Reads the update status of the agent at [endpoint] over the pinned local session: the
   * public-update call without a target version, so it starts nothing (with [requestId], the status of
   * that request).
   */
  suspend fun fetchLocalStatus(endpoint: AgentEndpoint, requestId: String?): AgentUpdateStatus =
    fetchPublicUpdate(endpoint, JSONObject().apply { if (requestId != null) put("requestId", requestId) })

  suspend fun requestPublicUpdate(
    endpoint: AgentEndpoint,
    targetVersion: SemVer,
    requestId: String,
  ): AgentUpdateStatus =
    fetchPublicUpdate(
      endpoint,
      JSONObject()
        .put("requestId", requestId)
        .put("targetVersion", targetVersion.toString())
        .put("distribution", "public-formal"),
    ).takeIf {
      // The returned status must echo both the request id and the version string that were sent,
      // else the call fails.
      it.requestId == requestId && it.targetVersion == targetVersion.toString()
    } ?: error("Agent 更新任务不匹配")

  private suspend fun createUpdateSession(
    endpoint: AgentEndpoint,
    identity: AgentIdentity,
    client: OkHttpClient,
    pairingCode: String?,
  ): SessionInfo {
    val purpose = if (pairingCode == null) "session" else "pair"
    val url = endpoint.buildUrl()
    val challengeBody = JSONObject().put("purpose", purpose)
    val challenge =
      withContext(Dispatchers.IO) {
        fetchJson(url, "/local/v3/update-auth/challenge", null, challengeBody, client)
      }
    // The challenge must name the same device and TLS hash that the identity reported.
    check(challenge.getString("deviceId") == identity.deviceId) {
      "更新 challenge 身份不匹配"
    }
    check(
      challenge.getString("tlsSpkiSha256") == identity.tlsSpkiSha256,
    ) { "更新 challenge 身份不匹配" }

    val assertion: String
    // Auth state and assertion are read under the owner's lock so the expiry check and the value
    // come from one snapshot.
    synchronized(owner.lock) {
      check(
        owner.authState.value is ActiveState &&
          owner.assertionHolder.expiresAt > SystemClock.elapsedRealtime(),
      ) { "请先在线续签设备授权" }
      assertion = owner.assertionHolder.value
    }
    // Lowercase hex SHA-256 of the assertion, 64 characters, put in the signed text in place of
    // the assertion itself.
    val assertionHash =
      encodeHex(
        MessageDigest.getInstance("SHA-256").digest(assertion.toByteArray()),
      ) { "%02x".format(it) }
    val pairingEpoch = challenge.getString("pairingEpoch")
    val challengeId = challenge.getString("challengeId")
    val nonce = challenge.getString("nonce")
    // A fixed header line, then purpose, device id, TLS hash, epoch, challenge id, nonce and
    // assertion hash, one per line with no trailing newline; the signature covers exactly these
    // bytes in this order.
    val canonical =
      buildString {
        append("agent-update-auth\n")
        append(purpose).append('\n')
        append(identity.deviceId).append('\n')
        append(identity.tlsSpkiSha256).append('\n')
        append(pairingEpoch).append('\n')
        append(challengeId).append('\n')
        append(nonce).append('\n')
        append(assertionHash)
      }
    val body =
      JSONObject()
        .put("challengeId", challenge.getString("challengeId"))
        .put("appAccessAssertion", assertion)
        .put("clientSignature", owner.signer().sign(canonical))
        .also { signed -> pairingCode?.let { signed.put("pairingCode", it) } }
    val verify = pairingCode == null
    val suffix = if (verify) "verify" else "pair"
    val verifyUrl = endpoint.buildUrl()
    val tokenValue =
      withContext(Dispatchers.IO) {
        fetchJson(verifyUrl, "/local/v3/update-auth/$suffix", null, body, client)
      }
    val expires = tokenValue.getLong("expiresIn")
    // expiresIn is in seconds; for example 600 gives an expiry 600000 ms after now on the
    // elapsed-realtime clock.
    require(expires in 1..1800) { "更新会话期限无效" }
    return SessionInfo(
      expires * 1000 + SystemClock.elapsedRealtime(),
      endpoint.buildUrl(),
      identity.tlsSpkiSha256,
      tokenValue.getString("sessionToken"),
    )
  }

  private companion object {
    val PAIRING_CODE_PATTERN = Regex("[0-9]{8}")
  }
}
