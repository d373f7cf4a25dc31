// The app-access (licence) manager: this installation's instance id, its keys, and the access state that only the cloud's own "allowed" verdict makes active.
package app.core

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import java.io.IOException
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/** The access state (AgentInfo, as the settings screens name it): unknown until checked, then active, refused or failed. Only [ActiveState] grants access. */
sealed interface AgentInfo

/** Not checked yet (at start, after the instance id changed, or after the stored state was reset). */
object AccessUnknown : AgentInfo

/** A verification round is running. */
object AccessChecking : AgentInfo

/** The cloud allowed this installation in the verification round whose result this holds. */
class ActiveState(@JvmField val result: AppAccessResult) : AgentInfo

/** The cloud refused access; message is the cloud's text. */
class AccessDenied(@JvmField val message: String) : AgentInfo

/** The round failed before the cloud decided (no network, bad answer, key failure). */
class AccessFailed(@JvmField val error: Throwable) : AgentInfo

/** The cloud can't be reached, and the offline lease of an earlier allowed round holds until [licensedUntil] (epoch millis). */
class OfflineInfo(@JvmField val licensedUntil: Long) : AgentInfo

/** The access token of the last allowed round; expiresAt is on the elapsed-realtime clock. */
class AccessAssertion(@JvmField val value: String, @JvmField val expiresAt: Long)

class ModelSource(
    @JvmField val context: Context,
    private val scope: CoroutineScope,
    /** This installation's instance id, as CloudInstanceManager resolved it. */
    @JvmField var instanceId: String,
    /** Hands out the installation's key store (CloudInstanceManager.getCloudDatabase). */
    private val keysFactory: AR,
    /** The device catalogue the manager is built with. */
    @JvmField val deviceStore: Any,
    /** Takes each new access token (CloudInstanceManager.updateAppAccessAssertion); "" when access ended. */
    private val onAssertion: Callback,
    /** The manager's own step (a suspend lambda of CloudInstanceManager). */
    @JvmField val step: Any,
    /** Makes a new installation key after the old one was lost (CloudInstanceManager.recoverLostInstallationKey). */
    @JvmField val recoverLostKey: ValueProvider,
) {
    @JvmField val lock = Any()

    /** The cloud API's base URL, the one the cloud session manager is built with. */
    @JvmField val baseUrl: String = CloudConfig.defaultBaseUrl()

    /** This build's release channel; a lease is bound to it. */
    @JvmField val releaseChannel: String = "formal"

    /** Rises each time the instance id is replaced, so answers for the old id are recognised. */
    @JvmField var identityGeneration: Long = 0L

    /** The lease a lease is checked against: it is bound to this release channel. */
    @JvmField val leaseKey: String = releaseChannel

    /** The monotonic clock the lease runs on (elapsed realtime). */
    @JvmField val serverTimeProvider = ValueProvider { SystemClock.elapsedRealtime() }

    /** The wall clock (epoch milliseconds). */
    @JvmField val elapsedProvider = ValueProvider { System.currentTimeMillis() }

    /** The device's boot count: an elapsed-clock reading is only comparable within one boot. */
    @JvmField val currentBootCount = ValueProvider {
        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, -1)
    }

    private val offlineStore by lazy { OfflineAccessStore(context) }

    /** The encrypted store of the lease that the last allowed round left. */
    @JvmField val store = Supplier { offlineStore }

    /** Loads the store, for callers that take it as a plain function. */
    @JvmField val loader = ValueProvider { offlineStore }

    /** The lease of the last allowed round, or null. */
    @JvmField var lease: AppAccessLease? = null

    @JvmField var assertionHolder = AccessAssertion("", 0L)

    private val _state = MutableStateFlow<AgentInfo>(AccessUnknown)

    @JvmField val state: StateFlow<AgentInfo> = _state

    /** The same state, under the name the agent side reads. */
    @JvmField val authState: StateFlow<AgentInfo> = _state

    /** The same state, under the name the sync side reads. */
    @JvmField val agentInfoFlow: StateFlow<AgentInfo> = _state

    @JvmField var refreshJob: Job? = null

    private val keys: AttestedAliasManager get() = keysFactory.invoke() as AttestedAliasManager

    @JvmField val apiClient = ApiClient()

    /** Builds the app-access API's URLs from [baseUrl]. */
    inner class ApiClient {
        fun buildUrl(path: String): String = baseUrl.trimEnd('/') + path
    }

    fun aliasManager(): AttestedAliasManager = keys

    /** The key that signs the agent-update assertions. */
    fun signer(): AttestedAliasManager = keys

    /** Throws [StaleAccessException] when the instance id changed since [instance] was taken. */
    fun ensureInstance(instance: AppInstance) {
        synchronized(lock) {
            if (instance.id != instanceId) throw StaleAccessException()
        }
    }

    /** Sends one request to the app-access API and returns its JSON body; a non-2xx answer throws. */
    suspend fun execute(request: Request): JSONObject = withContext(Dispatchers.IO) {
        AgentChecks.httpClient().newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("App Access HTTP ${response.code}")
            JSONObject(body)
        }
    }

    fun enrollAttestedKey(instance: AppInstance, challenge: ByteArray) {
        ensureInstance(instance)
        keys.rotate(challenge, keys.generation.get())
    }

    fun activatePendingKey(instance: AppInstance) {
        ensureInstance(instance)
        keys.completeRotation(keys.generation.get())
    }

    /** Forgets the lease, the token and the keys; the next round starts from nothing. */
    fun resetStored(store: OfflineAccessStore) {
        store.revokeLease()
        keys.resetJournalAndAliases()
        synchronized(lock) {
            lease = null
            assertionHolder = AccessAssertion("", 0L)
            _state.value = AccessUnknown
        }
    }

    /** Starts a verification round unless one is running. */
    fun refresh() {
        synchronized(lock) {
            if (refreshJob?.isActive == true) return
            refreshJob = scope.launch { verify(null) }
        }
    }

    /** The access token of the last allowed round ("" when access isn't granted). */
    fun currentAssertion(): AccessAssertion = synchronized(lock) { assertionHolder }

    /** Runs a verification round now and returns the token it leaves ("" when the round didn't grant access). */
    suspend fun renewAssertion(): AccessAssertion {
        verify(null)
        return currentAssertion()
    }

    /** Runs a round with an activation (authorization) code; the cloud alone decides. */
    suspend fun activate(code: String): AgentInfo {
        verify(code)
        return _state.value
    }

    /** Takes a new instance id: everything granted to the old one is dropped and checked anew. */
    fun replaceInstanceId(id: String) {
        synchronized(lock) {
            if (id == instanceId) return
            instanceId = id
            identityGeneration++
            lease = null
            assertionHolder = AccessAssertion("", 0L)
            _state.value = AccessUnknown
        }
        offlineStore.revokeLease()
        onAssertion.invoke("")
        refresh()
    }

    private suspend fun verify(code: String?) {
        val instance = synchronized(lock) { AppInstance(instanceId) }
        _state.value = AccessChecking
        _updateCheck.value = AppUpdateCheckState(_updateCheck.value.latestRelease, true, _updateCheck.value.checked, null)
        val result = try {
            AppAccessVerifier(this, instance, true).verify(code)
        } catch (stale: StaleAccessException) {
            return
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (error: Exception) {
            val current = synchronized(lock) {
                (instance.id == instanceId).also { current ->
                    if (current) {
                        assertionHolder = AccessAssertion("", 0L)
                        _state.value = AccessFailed(error)
                    }
                }
            }
            if (current) onAssertion.invoke("")
            _updateCheck.value = AppUpdateCheckState(_updateCheck.value.latestRelease, false, true,
                error.message?.takeIf { it.isNotBlank() } ?: "暂时无法检查更新")
            return
        }
        apply(instance, result)
        // The cloud says when to ask again (60 to 3600 seconds).
        scope.launch {
            delay(result.recheckAfterSeconds * 1000L)
            refresh()
        }
    }

    private fun apply(instance: AppInstance, result: AppAccessResult) {
        val granted = result.decision == "allowed" && result.accessToken.isNotBlank() && result.accessTokenExpiresIn > 0
        val newLease = if (granted) leaseFor(instance, result) else null
        synchronized(lock) {
            if (instance.id != instanceId) return
            lease = newLease
            if (granted) {
                assertionHolder = AccessAssertion(result.accessToken,
                    SystemClock.elapsedRealtime() + result.accessTokenExpiresIn * 1000L)
                _state.value = ActiveState(result)
            } else {
                assertionHolder = AccessAssertion("", 0L)
                _state.value = AccessDenied(result.message)
            }
        }
        if (newLease != null) offlineStore.saveLease(newLease) else offlineStore.revokeLease()
        // The round names the newest release; only one newer than this build is offered.
        _updateCheck.value = AppUpdateCheckState(result.latestRelease?.takeIf { it.versionCode > BUILD_VERSION_CODE },
            false, true, null)
        onAssertion.invoke(if (granted) result.accessToken else "")
    }

    /** The offline lease an allowed round grants, up to the cloud's offlineAccessExpiresAt; null when it names none. */
    private fun leaseFor(instance: AppInstance, result: AppAccessResult): AppAccessLease? {
        val checkedAt = (result.checkedAt ?: Instant.now()).toEpochMilli()
        val expiresAt = result.offlineAccessExpiresAt?.toEpochMilli() ?: return null
        return AppAccessLease(instance.id, 56L, leaseKey, result.policyRevision, checkedAt, expiresAt,
            System.currentTimeMillis(), SystemClock.elapsedRealtime(),
            (currentBootCount.invoke() as Number).toInt())
    }

    // ---- The app's own update: the release the last round named, its download and its install ----

    private val _updateCheck = MutableStateFlow(AppUpdateCheckState(null, false, false, null))

    /** The update check's state: the newer release the last round named, while checking, its error. */
    @JvmField val updateCheck: StateFlow<AppUpdateCheckState> = _updateCheck

    private val _installState = MutableStateFlow<ScopeMarker?>(null)

    /** The install state of the offered release: the controller's own steps, then the download service's. */
    @JvmField val installState: StateFlow<ScopeMarker?> = _installState

    @JvmField var installJob: Job? = null

    /** The release being installed, set by [start]. */
    @JvmField var installing: ModelInfo? = null

    /** Opens the package installer on the downloaded release (or asks for the unknown-apps permission first). */
    @JvmField val updater = Runnable { openInstaller() }

    /** Downloads the offered release through AppUpdateForegroundService (DownloadUpdate) with this round's access token. */
    fun start() {
        val release = _updateCheck.value.latestRelease ?: return
        val token = synchronized(lock) { assertionHolder }
        installing = release
        installJob?.cancel()
        _installState.value = AuthorizingState
        if (token.value.isBlank() || SystemClock.elapsedRealtime() >= token.expiresAt) {
            _installState.value = FailedState("更新认证无效")
            return
        }
        context.startService(com.evdavia.AppUpdateForegroundService.startIntent(context, release, baseUrl, token))
        installJob = scope.launch {
            com.evdavia.AppUpdateForegroundService.installState.collect { state ->
                if (state != null) _installState.value = state
            }
        }
    }

    /** Back from the unknown-apps setting: opens the installer once the permission is given. */
    fun resume() {
        if (_installState.value == UnknownAppApprovalState) openInstaller()
    }

    private fun openInstaller() {
        val release = installing ?: return
        val file = java.io.File(java.io.File(context.filesDir, "updates"), "update-${release.version}.apk")
        if (!file.isFile) {
            _installState.value = FailedState("更新包不存在")
            return
        }
        if (android.os.Build.VERSION.SDK_INT >= 26 && !context.packageManager.canRequestPackageInstalls()) {
            _installState.value = UnknownAppApprovalState
            context.startActivity(android.content.Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                android.net.Uri.parse("package:" + context.packageName)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val uri = androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".updates", file)
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        _installState.value = InstallerOpenedState
    }

    companion object {
        /** This build's version code (the one each verification round reports). */
        const val BUILD_VERSION_CODE = 56L
    }
}
