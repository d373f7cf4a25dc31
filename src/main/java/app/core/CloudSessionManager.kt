/*
 * Keeps this installation's cloud session. It restores the session from encrypted storage at
 * construction, publishes its state through StateFlows, refreshes the access token against the
 * cloud API, and writes each change to storage before it becomes visible. Session changes run
 * under `lock`. Replacing or clearing the session raises `generation`, so callers hold a
 * SessionSnapshot or ClientScope and are rejected once the user or generation no longer matches.
 * Token refreshes are also serialised by `mutex`, and marker keys in plain prefs let an
 * interrupted instance-id rotation or session invalidation finish on the next start.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.io.IOException
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * onInstanceReset runs during every instance-id rotation, and eligibilityTokenProvider must yield
 * a non-blank token before any refresh can reach the network.
 */
class CloudSessionManager(
    context: Context,
    val config: CloudConfig,
    private val clientKey: AttestedAliasManager,
    private val onInstanceReset: () -> Unit,
    private val eligibilityTokenProvider: () -> String?,
) {
    /**
     * Set by loadSession only when reading the stored session threw something other than
     * corruption; it makes the initial state RESTORING, and resetState clears it.
     */
    var sessionRestoreFailed = false
        private set
    /**
     * Plain prefs hold the instance id, the pending rotation target and the session-invalidated
     * marker; the session itself lives encrypted in secureStore under "session".
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("printdeck_cloud", Context.MODE_PRIVATE)
    @JvmField val secureStore = SecureStore(context, "cloud-session-v1")
    private val httpClient = AgentChecks.httpClient()
    private val endpoints =
        createApiEndpoints(config.baseUrl, CloudConfig.defaultRelayUrl())
    /**
     * `mutex` keeps authorize and refresh calls from running two refreshes at once, while the
     * `lock` monitor guards session and generation; the refresh network call runs outside `lock`.
     */
    private val mutex = Mutex()
    @JvmField val lock = Any()
    /**
     * Raised by each resetState; commitLogin compares it with the value captured when the sign-in
     * began, so a reset during sign-in rejects that sign-in.
     */
    @JvmField val resetCount = AtomicLong(0)
    @JvmField val instanceIdState: MutableStateFlow<String>
    val instanceIdFlow: StateFlow<String>
    val instanceId: String
        get() = instanceIdState.value

    /** The installation key that signs the AI and step-up requests. */
    val installKeyStore: AttestedAliasManager
        get() = clientKey

    /**
     * Volatile so that reads outside `lock` see the latest value; the assignments here happen in
     * saveSession and resetState.
     */
    @Volatile
    @JvmField internal var session: CloudSession? = null
    private val authState: MutableStateFlow<PendingState>
    val authStateFlow: StateFlow<PendingState>
    private val hasPendingRefreshState: MutableStateFlow<Boolean>
    val hasPendingRefreshFlow: StateFlow<Boolean>

    /**
     * Source of generation values: it starts at 1 when a session was restored and at 0 otherwise,
     * and it is raised by resetState and by saveSession with reset set.
     */
    private val generationCounter: AtomicLong
    internal var generation = 0L
    private val authorizationState: MutableStateFlow<SessionSnapshot?>
    val authorizationFlow: StateFlow<SessionSnapshot?>
    private val accountState: MutableStateFlow<CloudAccount?>
    val accountFlow: StateFlow<CloudAccount?>
    internal val deletionReceipt: MutableStateFlow<JobsResult?>
    val deletionReceiptFlow: StateFlow<JobsResult?>
    private val pendingDeletion: MutableStateFlow<PendingAccountDeletion?>
    val pendingDeletionFlow: StateFlow<PendingAccountDeletion?>
    private val expiredMessage: MutableStateFlow<String?>
    val expiredMessageFlow: StateFlow<String?>

    init {
        // The instance id is settled before loadSession, because finishing a pending rotation
        // invalidates the stored session, which must then not be restored.
        val pendingRotation = prefs.getString("instance_rotation_target_v1", null)
        val id =
            if (pendingRotation != null) {
                // The target must round-trip through UUID unchanged, so an uppercase UUID parses
                // but prints in lowercase, fails the check and makes construction throw.
                check(
                    runCatching { UUID.fromString(pendingRotation) }.getOrNull()
                        ?.toString() == pendingRotation
                ) { "App 实例轮换状态无效" }
                // A rotation was persisted before the previous run could finish it.
                rotateInstanceId(pendingRotation, rotationPersisted = true, reset = false)
                pendingRotation
            } else {
                // Without a pending rotation, the stored id is reused, or a new random one is
                // committed synchronously, and a failed commit throws.
                prefs.getString("instance_id", null)
                    ?: UUID.randomUUID().toString().also {
                        check(prefs.edit().putString("instance_id", it).commit()) {
                            "无法持久化 App 实例标识"
                        }
                    }
            }
        instanceIdState = MutableStateFlow(id)
        instanceIdFlow = instanceIdState.asStateFlow()
        session = loadSession()
        // RESTORING means stored data may exist but could not be read yet;
        // retryRestoreWhileRestoring keeps trying while it lasts.
        authState =
            MutableStateFlow(
                when {
                    sessionRestoreFailed -> PendingState.RESTORING
                    session != null -> PendingState.SIGNED_IN
                    else -> PendingState.SIGNED_OUT
                }
            )
        authStateFlow = authState.asStateFlow()
        hasPendingRefreshState = MutableStateFlow(session?.pendingRefreshToken != null)
        hasPendingRefreshFlow = hasPendingRefreshState.asStateFlow()
        // A restored session therefore starts at generation 1, and a signed-out start starts at 0.
        generationCounter = AtomicLong(if (session != null) 1L else 0L)
        generation = generationCounter.get()
        authorizationState = MutableStateFlow(currentAuthorization())
        authorizationFlow = authorizationState.asStateFlow()
        accountState = MutableStateFlow(session?.account)
        accountFlow = accountState.asStateFlow()
        deletionReceipt = MutableStateFlow(null)
        deletionReceiptFlow = deletionReceipt.asStateFlow()
        pendingDeletion = MutableStateFlow(null)
        pendingDeletionFlow = pendingDeletion.asStateFlow()
        expiredMessage = MutableStateFlow(null)
        expiredMessageFlow = expiredMessage.asStateFlow()
        // Moves a record for this user from the single shared key "pending_account_deletion" to
        // that user's own key.
        session?.let { synchronized(lock) { resumePendingDeletion(it.account.userId) } }
    }

    /**
     * Three outcomes are possible: a session; null with sessionRestoreFailed false (nothing
     * stored, invalidated or corrupted); or null with it true (another error).
     * retryRestoreWhileRestoring acts differently on the last two.
     */
    private fun loadSession(): CloudSession? {
        sessionRestoreFailed = false
        try {
            // The marker means an earlier invalidation could not delete the session; the marker is
            // removed only after the delete commits, so a failed delete is retried on the next
            // load.
            if (prefs.getBoolean("session_invalidated_v1", false)) {
                val deleted =
                    runCatching {
                        check(
                            (secureStore.prefs as SharedPreferences).edit().remove("session").commit()
                        ) { "无法持久化安全状态" }
                    }
                if (deleted.isSuccess) {
                    prefs.edit().remove("session_invalidated_v1").commit()
                }
                return null
            }
            // A JSONException is wrapped so that it reaches the corruption branch below and not
            // the generic one that flags a retry.
            return secureStore.decrypt("session")?.let { stored ->
                try {
                    parseAuthSession(stored)
                } catch (exception: JSONException) {
                    throw StoredSessionCorruptedException(exception)
                }
            }
        } catch (_: StoredSessionCorruptedException) {
            // Unreadable data is discarded; the user simply appears signed out.
            runCatching { invalidateStoredSession() }
        } catch (_: Exception) {
            // Any other failure leaves the stored data in place and flags it, so the state becomes
            // RESTORING and not SIGNED_OUT.
            sessionRestoreFailed = true
        }
        return null
    }

    /**
     * Snapshot of the current generation, user and session id, or null when signed out.
     */
    fun currentAuthorization(): SessionSnapshot? =
        synchronized(lock) {
            session?.let {
                SessionSnapshot(generation, it.account.userId, it.account.sessionId)
            }
        }

    /**
     * Returns the current snapshot only if the given scope's user and generation still match; the
     * session id is not compared here.
     */
    fun authorizationFor(authorization: ClientScope): SessionSnapshot? =
        synchronized(lock) {
            val current = session ?: return@synchronized null
            val snapshot =
                SessionSnapshot(generation, current.account.userId, current.account.sessionId)
            snapshot.takeIf {
                current.account.userId == authorization.userId &&
                    generation == authorization.generation
            }
        }

    /**
     * Clears memory first and storage second, on the IO dispatcher because the commits write to
     * disk.
     */
    suspend fun signOut() = withContext(Dispatchers.IO) {
        synchronized(lock) { clearSession() }
    }

    suspend fun ensureAuthorization(): ClientScope = withContext(Dispatchers.IO) {
        authorizeSnapshot(currentAuthorization())
    }

    suspend fun retryRestoreWhileRestoring() {
        // Backoff doubles after each failed round and is capped at 30 s: 1 s, 2 s, 4 s, 8 s, 16 s,
        // then 30 s because 32 s is over the cap.
        var backoffMs = 1_000L

        while (authStateFlow.value == PendingState.RESTORING) {
            withContext(Dispatchers.IO) {
                synchronized(lock) {
                    // Rechecked under the lock, since another caller may have left RESTORING after
                    // the loop condition was read.
                    if (authState.value != PendingState.RESTORING) return@withContext
                    val restored = loadSession()
                    // A restored session becomes SIGNED_IN with a new generation; nothing stored
                    // or corrupted data gives SIGNED_OUT; another read error leaves RESTORING for
                    // the next round.
                    when {
                        restored != null -> saveSession(restored, reset = true)
                        !sessionRestoreFailed -> resetState()
                    }
                }
            }

            if (authStateFlow.value != PendingState.RESTORING) return

            delay(backoffMs)
            backoffMs = min(backoffMs * 2, 30_000L)
        }
    }

    /**
     * Used after a 401. The scope must still be current, and the refresh is forced only if the
     * session still holds the rejected access token; otherwise the token already stored is
     * returned when it is still valid.
     */
    suspend fun refreshAuthorization(key: ClientScope): ClientScope = mutex.withLock {
        val current =
            synchronized(lock) {
                if (authorizationFor(key) == null) error("账户会话已变化，请重试")
                session ?: error("请先登录云账户")
            }
        // Only force a refresh when nobody replaced the rejected token in the meantime.
        refreshSession(current, key.generation, current.accessToken == key.accessToken)
    }

    /**
     * Rejects a null snapshot, a different user or a stale generation before any refresh; the
     * refresh happens only if the token needs it.
     */
    suspend fun authorizeSnapshot(snapshot: SessionSnapshot?): ClientScope = mutex.withLock {
        val (current, snapshotGeneration) =
            synchronized(lock) {
                val active = session ?: error("请先登录云账户")
                if (
                    snapshot == null ||
                    snapshot.userId != active.account.userId ||
                    snapshot.generation != generation
                ) {
                    error("账户会话已变化，请重试")
                }
                active to snapshot.generation
            }
        refreshSession(current, snapshotGeneration, false)
    }

    /**
     * Requires the exact user and session id; a different session id for the same user raises
     * SessionConflictException.
     */
    suspend fun authorizeFor(userId: String, sessionId: String): ClientScope = mutex.withLock {
        val active: CloudSession
        val initialGeneration: Long
        synchronized(lock) {
            active = requireSessionFor(userId, sessionId)
            initialGeneration = generation
        }
        refreshSession(active, initialGeneration, false)
    }

    /**
     * Returns a scope for the active session and refreshes its tokens only when needed. The
     * generation passed in is carried into the result and checked before anything is saved.
     */
    suspend fun refreshSession(
        active: CloudSession,
        currentGeneration: Long,
        force: Boolean,
    ): ClientScope {
        val userId = active.account.userId
        val sessionId = active.account.sessionId
        // Fast path with no network: not forced, no pending refresh, and the token is valid for
        // more than 60 s. A token expiring at now+90 s is reused; one expiring at now+30 s is
        // refreshed.
        if (!force && active.pendingRefreshToken == null && active.accessExpiresAt > System.currentTimeMillis() + 60_000) {
            return ClientScope(
                currentGeneration,
                active.accessToken,
                active.account.userId,
                active.account.sessionId,
            )
        }
        if (!clientKey.isHealthy()) {
            throw InstallKeyUnavailableException("安装密钥正在恢复，请稍后重试")
        }
        // The key generation is sent with the refresh and compared again in the error path below.
        val keyVersion =
            clientKey.currentGeneration()
                ?: throw InstallKeyUnavailableException("安装密钥暂不可用，请稍后重试")
        var prepared: CloudSession? = active
        synchronized(lock) {
            requireSessionFor(userId, sessionId)
            check(generation == currentGeneration) { "账户会话已变化，请重试" }
            // A pending token left by an interrupted attempt is reused as it is, so the server
            // sees the same value on replay; only a session without one gets a new token.
            if (active.pendingRefreshToken == null) {
                prepared = null
            }
            if (prepared == null) {
                // Persist the refresh attempt token first so an interrupted refresh can be replayed.
                val bytes = ByteArray(32)
                SecureRandom().nextBytes(bytes)
                // 32 random bytes in URL-safe Base64 without padding give a 43-character token.
                val token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
                val withPending = active.copy(pendingRefreshToken = token)
                saveSession(withPending, reset = false)
                prepared = withPending
            }
        }
        val pending = checkNotNull(prepared?.pendingRefreshToken)

        // Read after the pending token is saved, so a missing or blank eligibility token fails
        // with the pending token still stored.
        val eligibilityToken =
            eligibilityTokenProvider()?.takeUnless { it.isBlank() }
                ?: error("使用资格需要在线复核后才能续期 Cloud 会话")
        try {
            return withContext(Dispatchers.IO) {
                val refreshed =
                    postJson(
                        "/api/v3/auth/refresh",
                        JSONObject()
                            .put("refreshToken", active.refreshToken)
                            .put("pendingRefreshToken", pending)
                            .put("eligibilityToken", eligibilityToken)
                            .put("keyVersion", keyVersion),
                    )
                // The parsed session has no pending refresh token, so saving it clears the pending
                // state.
                val next = parseSession(refreshed)
                synchronized(lock) {
                    requireSessionFor(userId, sessionId)
                    // If the session was replaced while the call ran, the fresh tokens are dropped
                    // and the call fails. reset=false keeps the generation, so scopes that callers
                    // already hold stay valid.
                    check(generation == currentGeneration) { "账户会话已变化，请重试" }
                    saveSession(next, reset = false)
                }
                ClientScope(
                    currentGeneration,
                    next.accessToken,
                    next.account.userId,
                    next.account.sessionId,
                )
            }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            // A rejection counts as expiry only if the installation key is unchanged and healthy,
            // so a failure caused by a key rotation does not sign the user out.
            if (error is CodedStateException && clientKey.isGenerationCurrent(keyVersion) && clientKey.isHealthy()) {
                if (isRefreshRejected(error.code, error.message ?: "")) {
                    synchronized(lock) {
                        val current = session
                        // Only the same user, session and generation is signed out; a session that
                        // replaced it meanwhile is left alone.
                        if (
                            current != null &&
                            current.account.userId == userId &&
                            current.account.sessionId == sessionId &&
                            generation == currentGeneration
                        ) {
                            expiredMessage.value = "登录已失效，请重新登录"
                            try {
                                invalidateStoredSession()
                            } finally {
                                // In a finally block, so the memory state is cleared even when the
                                // storage invalidation throws; the original error is rethrown in
                                // every case.
                                resetState()
                            }
                        }
                    }
                }
            }
            throw error
        }
    }

    /**
     * Reads the per-user key first and falls back to migrating the shared record. An entry that
     * cannot be parsed, or that belongs to another user, is deleted and gives null.
     */
    fun findPendingDeletion(userId: String): PendingAccountDeletion? {
        val operationKey = pendingDeletionKey(userId)
        val stored = secureStore.readOrNull(operationKey) ?: return resumePendingDeletion(userId)
        val deletion =
            parseRetryCredential(stored)?.takeIf { it.userId == userId }
        if (deletion == null) {
            secureStore.delete(operationKey)
        }
        return deletion
    }

    /**
     * On a 401 it refreshes once and fetches again; other status codes are rethrown.
     * validateAuthorization after each fetch throws if the session changed during the download.
     */
    internal suspend fun fetchAvatar(avatarUrl: String, userId: String, sessionId: String): ByteArray {
        val endpoint = endpoints.parseCloudUrl(avatarUrl, "/api/v3/account/avatar/v1.png")
        var key = authorizeFor(userId, sessionId)
        try {
            return withContext(Dispatchers.IO) { fetchBytes(endpoint, key.accessToken) }.also {
                validateAuthorization(key)
            }
        } catch (exception: CodedStateException) {
            if (exception.code != 401) throw exception
            key = refreshAuthorization(key)
        }
        return withContext(Dispatchers.IO) { fetchBytes(endpoint, key.accessToken) }.also { validateAuthorization(key) }
    }

    /**
     * Sends one request for the signed-in session, or for the exact user and session given. A 401
     * leads to a refresh and replay, and IOExceptions are reported to runWithRefresh together with
     * fallbackMode.
     */
    suspend fun sendAuthorizedRequest(
        method: String,
        path: String,
        body: JSONObject? = null,
        allowEmpty: Boolean = false,
        accountUserId: String? = null,
        accountSessionId: String? = null,
        fallbackMode: RecoveryPolicy = RecoveryPolicy.REFRESH_AND_REPLAY,
    ): JSONObject {
        // The user id and the session id must be given together or both left out.
        require((accountUserId == null) == (accountSessionId == null))
        val current =
            if (accountUserId == null) {
                synchronized(lock) { session ?: error("请先登录云账户") }
            } else requireSessionFor(accountUserId, checkNotNull(accountSessionId))
        // A var, so that the replay block's refreshed scope is the one its validateAuthorization
        // checks.
        var key = authorizeFor(current.account.userId, current.account.sessionId)
        return CloudCodec.runWithRefresh(
            fallbackMode,
            {
                withContext(Dispatchers.IO) {
                    sendRequest(method, path, body, key.accessToken, allowEmpty)
                        .also { validateAuthorization(key) }
                }
            },
            {
                key = refreshAuthorization(key)
                withContext(Dispatchers.IO) {
                    sendRequest(method, path, body, key.accessToken, allowEmpty)
                        .also { validateAuthorization(key) }
                }
            },
            { error: Throwable -> error is CodedStateException && error.code == 401 },
            { error: Throwable -> error is IOException },
        )
    }

    /**
     * One authorized request, as [sendAuthorizedRequest] sends it, answered together with the
     * authorization it was last sent with, so that the caller applies the answer to that same
     * session (under [lock], after [requireSession]).
     */
    suspend fun request(
        method: String,
        path: String,
        body: JSONObject? = null,
        accountUserId: String? = null,
        accountSessionId: String? = null,
    ): AuthorizedResponse {
        require((accountUserId == null) == (accountSessionId == null))
        val current =
            if (accountUserId == null) {
                synchronized(lock) { session ?: error("请先登录云账户") }
            } else requireSessionFor(accountUserId, checkNotNull(accountSessionId))
        // A shared mutable box: PrinterRequestJob keeps this same Ref, so assigning key.element
        // below changes which authorization the next send uses.
        val key = Ref.ObjectRef<ClientScope>()
        key.element = authorizeFor(current.account.userId, current.account.sessionId)
        // The request block (PrinterRequestJob): it sends with the authorization that [key] holds when it
        // runs and pairs the answer with that authorization.
        @Suppress("UNCHECKED_CAST")
        val send = PrinterRequestJob(method, path, body, this, null, key, false) as suspend () -> AuthorizedResponse
        return CloudCodec.runWithRefresh(
            RecoveryPolicy.REFRESH_AND_REPLAY,
            { withContext(Dispatchers.IO) { send() } },
            {
                // Assigned before send() runs, so the replay carries the refreshed token and its
                // answer is paired with the new scope.
                key.element = refreshAuthorization(key.element)
                withContext(Dispatchers.IO) { send() }
            },
            { error: Throwable -> error is CodedStateException && error.code == 401 },
            { error: Throwable -> error is IOException },
        )
    }

    /** A request without a body for the signed-in session. */
    suspend fun requestWithOptionalArgs(method: String, path: String): AuthorizedResponse =
        request(method, path)

    /**
     * Does nothing when signed out or when the token was already replaced. Otherwise the matching
     * token makes refreshAuthorization force a refresh.
     */
    suspend fun refreshIfCurrent(accessToken: String) {
        val target =
            synchronized(lock) {
                val active = session ?: return
                if (active.accessToken != accessToken) return
                ClientScope(
                    generation,
                    accessToken,
                    active.account.userId,
                    active.account.sessionId,
                )
            }
        refreshAuthorization(target)
    }

    /**
     * Migrates the single shared record: one that cannot be parsed is deleted; one for this user
     * is saved under its own key before the shared copy is deleted; one for another user is kept.
     */
    private fun resumePendingDeletion(userId: String): PendingAccountDeletion? {
        val stored = secureStore.readOrNull("pending_account_deletion") ?: return null
        val pending = parseRetryCredential(stored)
        return when {
            pending == null -> {
                secureStore.delete("pending_account_deletion")
                null
            }
            pending.userId == userId -> {
                savePendingDeletion(pending)
                secureStore.delete("pending_account_deletion")
                pending
            }
            else -> null
        }
    }

    /**
     * Stores the request id, retry token and user id encrypted under the user's own key, and
     * records that user under the owner key.
     */
    fun savePendingDeletion(deletion: PendingAccountDeletion) {
        val operationKey = pendingDeletionKey(deletion.userId)
        val payload =
            JSONObject()
                .put("requestId", deletion.requestId)
                .put("retryToken", deletion.retryToken)
                .put("userId", deletion.userId)
                .toString()
        secureStore.saveEncrypted(operationKey, payload)
        secureStore.saveEncrypted("pending_account_deletion_owner_v2", deletion.userId)
    }

    fun postJson(path: String, body: JSONObject) =
        sendRequest("POST", path, body, null, false)

    /**
     * Blocking call; callers here wrap it in the IO dispatcher. A Bearer header is added only when
     * a token is given.
     */
    fun sendRequest(
        method: String,
        path: String,
        body: JSONObject?,
        accessToken: String?,
        allowEmpty: Boolean,
    ): JSONObject {
        val requestBody = body?.toString()?.toRequestBody("application/json".toMediaType())
        val request =
            Request.Builder()
                .url(endpoints.getCloudResource(path))
                .apply {
                    accessToken?.let { header("Authorization", "Bearer $it") }
                    // POST and PATCH without a body send an empty body because OkHttp requires one
                    // for them; DELETE may go without a body, and any other method fails before
                    // the network.
                    when (method) {
                        "GET" -> get()
                        "POST" -> post(requestBody ?: ByteArray(0).toRequestBody())
                        "PATCH" -> patch(requestBody ?: ByteArray(0).toRequestBody())
                        "DELETE" -> delete(requestBody)
                        else -> error("Unsupported request method")
                    }
                }.build()
        httpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // Error responses become CodedStateException with the HTTP code and the server's
            // "detail" text; a body that is not JSON, or a blank detail, gives the generic
            // message.
            if (!response.isSuccessful) {
                val detail = runCatching { JSONObject(text).optString("detail") }.getOrDefault("")
                throw CodedStateException(
                    response.code,
                    detail.ifBlank { "Cloud request failed: ${response.code}" }
                )
            }
            // An empty success body is accepted only with allowEmpty; otherwise JSONObject("")
            // throws JSONException.
            if (text.isBlank() && allowEmpty) return JSONObject()
            return JSONObject(text)
        }
    }

    private fun fetchBytes(endpoint: HttpUrl, accessToken: String): ByteArray {
        val request =
            Request.Builder()
                .url(endpoint)
                .header("Authorization", "Bearer $accessToken")
                .get()
                .build()
        // The body is read before the status check. Non-2xx codes, including 401, become
        // CodedStateException so fetchAvatar can react to a 401.
        httpClient.newCall(request).execute().use { response ->
            val bytes = response.body?.bytes() ?: ByteArray(0)
            if (!response.isSuccessful) {
                throw CodedStateException(response.code, "头像加载失败")
            }
            return bytes
        }
    }

    /**
     * Checks the generation, then the user and session; the callers in this class call it under
     * `lock`.
     */
    fun requireSession(authorization: ClientScope): CloudSession {
        check(generation == authorization.generation) { "账户会话已变化，请重试" }
        return requireSessionFor(authorization.userId, authorization.sessionId)
    }

    /**
     * A different user raises IllegalStateException, while the same user with another session id
     * raises SessionConflictException, so callers can tell the two apart.
     */
    fun requireSessionFor(userId: String, sessionId: String): CloudSession =
        synchronized(lock) {
            val active = session ?: error("请先登录云账户")
            check(active.account.userId == userId) { "账户会话已变化，请重试" }
            if (active.account.sessionId != sessionId) {
                throw SessionConflictException("账户会话已变化，请重试")
            }
            active
        }

    private fun validateAuthorization(authorization: ClientScope) {
        synchronized(lock) { requireSession(authorization) }
    }

    /**
     * accessExpiresIn is relative seconds turned into an absolute device-clock time (900 gives now
     * + 900000 ms); refreshExpiresAt is taken as absolute epoch seconds and multiplied by 1000.
     */
    internal fun parseSession(refreshed: JSONObject): CloudSession =
        CloudSession(
            refreshed.getString("accessToken"),
            System.currentTimeMillis() + refreshed.getLong("accessExpiresIn") * 1000,
            refreshed.getString("refreshToken"),
            refreshed.getLong("refreshExpiresAt") * 1000,
            parseUserProfile(refreshed.getJSONObject("user")),
            null,
        )

    /**
     * Writes storage before memory: if encryption or a commit fails, it throws before session or
     * any flow changes, so memory does not show a session that was not stored.
     */
    private fun saveSession(active: CloudSession, reset: Boolean) {
        val payload =
            JSONObject()
                .put("pendingRefreshToken", active.pendingRefreshToken)
                .put("accessToken", active.accessToken)
                .put("accessExpiresAt", active.accessExpiresAt)
                .put("refreshToken", active.refreshToken)
                .put("refreshExpiresAt", active.refreshExpiresAt)
                .put("userId", active.account.userId)
                .put("displayName", active.account.displayName)
                .put("avatarUrl", active.account.avatarUrl)
                .put("sessionId", active.account.sessionId)
                .put("legalConsentVersion", active.account.legalConsentVersion)
                .put(
                    "currentLegalDocumentVersion",
                    active.account.currentLegalDocumentVersion,
                )
                .put("linkedProviders", JSONArray(active.account.linkedProviders.toList()))
                .toString()
        // Stored as Base64 of the IV followed by the AES-GCM ciphertext.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secureStore.getOrCreateKey())
        // The IV is read after init, since the provider chose it, and is prepended to the
        // ciphertext.
        val iv = cipher.iv
        val encrypted = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))
        check(
            (secureStore.prefs as SharedPreferences).edit()
                .putString("session", Base64.getEncoder().encodeToString(iv + encrypted))
                .commit()
        ) {
            "无法持久化安全状态"
        }
        // A successful save also drops any invalidation marker, so the next loadSession does not
        // delete this session.
        check(prefs.edit().remove("session_invalidated_v1").commit()) {
            "无法恢复 Cloud 会话持久化状态"
        }
        // A new generation makes every earlier snapshot and scope stale, and the deletion receipt
        // is cleared with it.
        if (reset) {
            generation = generationCounter.incrementAndGet()
            deletionReceipt.value = null
        }
        session = active
        hasPendingRefreshState.value = active.pendingRefreshToken != null
        accountState.value = active.account
        // Computed after `session` is assigned; the nested lock taken by currentAuthorization is
        // re-entrant for the caller that holds it.
        authorizationState.value = currentAuthorization()
        authState.value = PendingState.SIGNED_IN
    }

    private fun createStepUpPayload(action: String, accessToken: String?): JSONObject {
        val challenge =
            sendRequest(
                "POST",
                "/api/v3/auth/step-up/challenge",
                JSONObject().put("action", action),
                accessToken,
                allowEmpty = false,
            )
        val nonce = challenge.getString("nonce")
        return JSONObject()
            .put("stepUpChallengeId", challenge.getString("challengeId"))
            .put("stepUpNonce", nonce)
            .put(
                "stepUpSignature",
                clientKey.sign("$action\n$instanceId\n$nonce")
            )
    }

    /** The current legal document set, once LegalCurrentFetcher has loaded and checked it. */
    @JvmField internal val legalDocuments = MutableStateFlow<DocumentInfo?>(null)
    val legalDocumentsFlow: StateFlow<DocumentInfo?> = legalDocuments.asStateFlow()

    /** The app-access token of this installation's last allowed round (CloudInstanceManager keeps it), or null. */
    internal fun currentAccessAssertion(): String? = eligibilityTokenProvider()

    /**
     * Applies a sign-in's session as the new session (a new generation), unless the session state
     * was reset, the instance id replaced or the installation key rotated since the sign-in began.
     */
    internal fun commitLogin(resetEpoch: Long, instanceId: String, keyGeneration: Long, signedIn: CloudSession) =
        synchronized(lock) {
            // saveSession with reset set gives the new session a fresh generation, so scopes from
            // any earlier session stop working.
            check(resetCount.get() == resetEpoch && this.instanceId == instanceId && clientKey.isGenerationCurrent(keyGeneration)) {
                "账户会话已变化，请重试"
            }
            saveSession(signedIn, reset = true)
        }

    /**
     * Replaces the stored profile only for the same user and session and keeps the generation.
     */
    internal fun updateAccount(authorization: ClientScope, account: CloudAccount) =
        synchronized(lock) {
            val active = requireSession(authorization)
            check(
                account.userId == authorization.userId &&
                    account.sessionId == authorization.sessionId
            ) {
                "账户响应与当前会话不匹配"
            }
            saveSession(active.copy(account = account), reset = false)
        }

    /**
     * Replaces the linked-provider set of the current session, stores it, and returns the updated
     * account.
     */
    private fun updateLinkedProviders(authorization: ClientScope, providers: Set<String>): CloudAccount =
        synchronized(lock) {
            val active = requireSession(authorization)
            val updated =
                active.copy(account = active.account.copy(linkedProviders = providers))
            saveSession(updated, reset = false)
            updated.account
        }

    /**
     * The receipt must match the request id and carry an accepted status, and the signed-in user
     * must be absent or the deleted user. The deletion records are removed before the session is
     * cleared.
     */
    fun confirmAccountDeletion(request: AccountDeletionReceipt, deletion: PendingAccountDeletion) {
        check(request.requestId == deletion.requestId) { "account_deletion_receipt_mismatch" }
        check(request.status in RECEIPT_STATUSES) {
            "account_deletion_receipt_status_invalid"
        }
        synchronized(lock) {
            val oldUserId = deletion.userId
            check(session?.account?.userId == null || session?.account?.userId == oldUserId) {
                "account_deletion_user_changed"
            }
            secureStore.delete(pendingDeletionKey(oldUserId))
            // The owner key and the shared record are removed only when they belong to this user,
            // so another user's pending deletion survives.
            if (secureStore.readOrNull("pending_account_deletion_owner_v2") == oldUserId) {
                secureStore.delete("pending_account_deletion_owner_v2")
            }
            if (
                secureStore.readOrNull("pending_account_deletion")
                    ?.let(::parseRetryCredential)?.userId == oldUserId
            ) {
                secureStore.delete("pending_account_deletion")
            }
            clearSession()
        }
    }

    /**
     * Clears only when the user and generation match, and reports whether it did; the session id
     * is not compared.
     */
    fun clearIfMatching(authorization: ClientScope): Boolean =
        synchronized(lock) {
            val active = session
            if (
                active != null &&
                active.account.userId == authorization.userId &&
                generation == authorization.generation
            ) {
                clearSession()
                true
            } else {
                false
            }
        }

    /**
     * Memory is cleared first, so the app shows signed-out even if the storage invalidation then
     * throws.
     */
    fun clearSession() {
        resetState()
        invalidateStoredSession()
    }

    /**
     * Clears the in-memory session state without touching persisted storage.
     */
    internal fun resetState() {
        // Raising resetCount stops sign-ins that are already running, and the new generation stops
        // existing scopes. expiredMessage is left as it is, so the expiry message set just before
        // a reset survives it.
        resetCount.incrementAndGet()
        generation = generationCounter.incrementAndGet()
        session = null
        hasPendingRefreshState.value = false
        accountState.value = null
        deletionReceipt.value = null
        authorizationState.value = null
        authState.value = PendingState.SIGNED_OUT
        sessionRestoreFailed = false
    }

    /**
     * The order is: save the target, optionally reset, release keys, run the callback, invalidate
     * the session, clear keys, then commit the new id. Failures of the middle steps are kept, and
     * the first one is thrown if a later required step fails.
     */
    fun rotateInstanceId(instanceId: String, rotationPersisted: Boolean, reset: Boolean) {
        var failure: Throwable? = null
        val durable =
            rotationPersisted ||
                runCatching {
                    check(prefs.edit().putString("instance_rotation_target_v1", instanceId).commit()) { "无法持久化 App 实例轮换状态" }
                }.onFailure { failure = it }.isSuccess
        // Unless the target is stored, nothing else runs, so a crash after this point can be
        // finished by the next construction.
        if (!durable) throw failure ?: IllegalStateException("无法持久化 App 实例轮换状态")
        if (reset) resetState()
        runCatching { clientKey.releaseAll() }.onFailure { failure = failure ?: it }
        runCatching { onInstanceReset() }.onFailure { failure = failure ?: it }
        var sessionInvalidationFailed = false
        runCatching { invalidateStoredSession() }
            .onFailure {
                sessionInvalidationFailed = true
                failure = failure ?: it
            }
        val keyRotated =
            runCatching { clientKey.clearAll() }.onFailure { failure = failure ?: it }.isSuccess
        // If the keys cannot be cleared, the rotation stops with the target still stored, and the
        // next start replays it.
        if (!keyRotated) throw failure ?: IllegalStateException("无法安全轮换 App 实例密钥")
        val committed =
            runCatching {
                val rotationEdit =
                    prefs.edit()
                        .putString("instance_id", instanceId)
                        .remove("instance_rotation_target_v1")
                // If the session could not be deleted, the marker is written in the same commit,
                // so loadSession deletes the session on the next start.
                if (sessionInvalidationFailed) {
                    rotationEdit.putBoolean("session_invalidated_v1", true)
                }
                check(rotationEdit.commit()) { "无法持久化新的 App 实例标识" }
            }.onFailure { failure = failure ?: it }.isSuccess
        if (!committed) throw failure ?: IllegalStateException("无法完成 App 实例轮换")
    }

    /**
     * Writes the marker first and then deletes, and throws only if both fail. A failed delete with
     * a stored marker is finished by loadSession; a failed marker with a successful delete leaves
     * nothing behind.
     */
    private fun invalidateStoredSession() {
        val markerDurable =
            runCatching { prefs.edit().putBoolean("session_invalidated_v1", true).commit() }
                .getOrDefault(false)
        val deleteFailed =
            runCatching {
                check(
                    (secureStore.prefs as SharedPreferences).edit().remove("session").commit()
                ) { "无法持久化安全状态" }
            }.isFailure
        if (!markerDurable && deleteFailed) error("无法持久化 Cloud 会话失效状态")
        // The marker is only needed while the stored session could not be deleted.
        if (markerDurable && !deleteFailed) prefs.edit().remove("session_invalidated_v1").commit()
    }

    /**
     * The private steps that IdentityLinker (linking a sign-in identity to the account) reaches as
     * AccountRepository's statics: the step-up fields signed for its action, and the account's
     * linked providers as the identity endpoint's answer lists them, kept for that same session.
     */
    companion object {
        @JvmStatic
        fun buildSignedFields(client: CloudSessionManager, action: String, accessToken: String?): JSONObject =
            client.createStepUpPayload(action, accessToken)

        /**
         * Saved through requireSession, so a stale scope throws and another session's providers
         * are left untouched.
         */
        @JvmStatic
        fun parseResult(client: CloudSessionManager, authorization: ClientScope, answer: JSONObject): CloudAccount =
            client.updateLinkedProviders(authorization, parseLinkedProviders(answer))
    }
}
