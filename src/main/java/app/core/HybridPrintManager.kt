/*
 * Routes printer access through a local agent and, when a non-blank cloud token is given, a cloud
 * relay, with a PrinterConnectionManager built in init. A generation counter is raised when the
 * cloud route is disallowed, on rediscovery and on reset, and the value is handed to each
 * discovery launch. A single discovery job reference is kept. Dropping the agent calls the cloud
 * router with the profile id and null. close cancels the held jobs and then launches a
 * HybridCloseTask on the scope without waiting for it.
 */
package app.core

import android.content.Context
import android.util.Log
import java.io.Closeable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class HybridPrintManager(
    context: Context,
    private val scope: CoroutineScopeHolder,
    aliasManager: AttestedAliasManager,
    cloudToken: String?,
    multiStepTask: MultiStepTask,
    effectHandler: EffectHandler,
    dispatcher: SuspendDispatcher,
    localRoute: ComposeContentAction,
    cloudRoute: ComposeContentAction,
) : Closeable {
    private val localRouter: ComposeContentAction = localRoute
    private val cloudRouter: ComposeContentAction = cloudRoute
    private val routeStore: SuspendDispatcher
    private val fileProvider: StateFlow<Long>
    private val printerProvider: StateFlow<CoordinatedConnectionState?>
    private val deviceProvider: StateFlow<Long>
    @JvmField val connectionManager: PrinterConnectionManager
    private var discoveryJob: Job? = null
    private var routeJob: Job? = null
    private var profileJob: Job? = null
    private var profile: AgentConfig? = null
    private var generation = 0L
    private var attemptId = 0L
    private var agent: AgentConfig? = null
    private var cloudAllowed = false

    init {
        val appContext = context.applicationContext
        routeStore = dispatcher

        // The agent check service is always registered. The relay client is added only when the
        // cloud token is neither null nor blank.
        val services = buildList<PrinterService> {
            add(AgentChecks2())
            if (!cloudToken.isNullOrBlank()) {
                val endpoint = createApiEndpoints(CloudConfig.defaultBaseUrl(), CloudConfig.defaultRelayUrl())
                add(PrinterRelayClient(endpoint, multiStepTask, effectHandler, AppShellStateParser()))
            }
        }
        connectionManager = PrinterConnectionManager(services, scope)
        // Remote access starts off, matching cloudAllowed starting false, until
        // setCloudRouteAllowed(true).
        connectionManager.setRemoteAccess(false)
        // These fields refer to the manager's own state flows.
        fileProvider = connectionManager.connectionEpoch
        printerProvider = connectionManager.connectionError
        deviceProvider = connectionManager.epochState
    }

    fun startDiscovery(config: AgentConfig, token: Long): Unit {
        // Nothing is launched while the cloud route is disallowed, when host or token is missing,
        // or when the agent is disabled.
        if (!this.cloudAllowed) return
        if (config.agentHost != null && config.agentToken != null && !config.agentDisabled) {
            this.discoveryJob = this.scope.launch(block = profileDiscovery(token, this, config))
        }
    }

    fun setCloudRouteAllowed(allowed: Boolean) {
        if (this.cloudAllowed != allowed) {
            this.cloudAllowed = allowed

            this.connectionManager.setRemoteAccess(allowed)
            Log.d("PrintDeck/Hybrid", "Cloud route permission changed (allowed=$allowed)")
            if (!allowed) {
                // The generation advances, so it differs from the value handed to the cancelled
                // discovery.
                this.generation++
                val job = this.discoveryJob
                if (job != null) {
                    job.cancel()
                }
                this.discoveryJob = null
            } else if (this.agent == null) {
                val job = this.discoveryJob
                var active = false
                if (job != null) {
                    active = job.isActive
                }
                if (!active) {
                    val config = this.profile
                    if (config != null) {
                        startDiscovery(config, this.generation)
                    }
                }
            }
        }
    }

    companion object {
        fun rediscoverOnNetworkChange(manager: HybridPrintManager): Unit {
            val config = manager.profile
            // These are the same conditions startDiscovery checks, so the startDiscovery call
            // below always launches.
            if (config != null && manager.cloudAllowed && !(config.agentHost == null || config.agentToken == null || config.agentDisabled)) {
                Log.d("PrintDeck/Hybrid", "Network or route changed; rediscovering local Agent")
                manager.generation++
                val currentGeneration = manager.generation
                val job = manager.discoveryJob
                if (job != null) {
                    job.cancel()
                }
                // The agent is dropped and the router is cleared for this profile before the
                // profile is reapplied and discovery starts under the new generation.
                manager.agent = null
                manager.cloudRouter(config.id, null)
                manager.connectionManager.applyProfile(config)
                manager.startDiscovery(config, currentGeneration)
            }
        }
    }

    override fun close() {
        val job1: Job? = this.discoveryJob
        if (job1 != null) {
            job1.cancel()
        }
        val job2: Job? = this.routeJob
        if (job2 != null) {
            job2.cancel()
        }
        val job4: Job? = this.profileJob
        if (job4 != null) {
            job4.cancel()
        }
        this.scope.launch(block = HybridCloseTask(this))
    }

    /**
     * Each call takes a new attempt id and generation and waits for the current discovery job to
     * finish cancelling. Example: calls A (attempt 1) and B (attempt 2) overlap, and A resumes
     * after the join to find attemptId 2. A then skips the reset and leaves it to B.
     */
    suspend fun runDiscovery(): Any? {
        val attempt = this.attemptId + 1
        this.attemptId = attempt
        this.generation++
        val job = this.discoveryJob
        if (job != null) {
            job.cancelAndJoin()
        }
        // Only reset if no newer call started while waiting for the job
        if (this.attemptId == attempt) {
            // The field is cleared only if no other job replaced it during the join.
            if (this.discoveryJob === job) {
                this.discoveryJob = null
            }
            val config = this.profile
            if (config != null) {
                this.cloudRouter(config.id, null)
            }
            profile = null
            agent = null
            this.connectionManager.disconnect()
        }
        return Unit
    }
}
