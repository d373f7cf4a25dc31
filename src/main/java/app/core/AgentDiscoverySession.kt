/*
 * Runs mDNS discovery of `_printdeck._tcp` services as a channel producer that emits
 * DiscoveryState snapshots. It takes a Wi-Fi multicast lock if it can, registers a discovery
 * listener, and sends each found service through a resolve queue that handles one service at a
 * time. Resolved services that have a host and a positive port go into a map keyed by name, and
 * the map's values become the state's agents. The listener and resolve callbacks share the mutable
 * state, map, queue and flags, and closing the channel stops discovery and releases the lock.
 */
package app.core

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AgentDiscoverySession(
    private val host: AgentDiscoveryHost,
) {
    /**
     * Suspends in awaitClose until the channel is closed or its collector is cancelled, so the
     * collection's lifetime sets how long discovery runs.
     */
    suspend operator fun invoke(context: ProducerScope<DiscoveryState>) {
        val manager = host.nsdManager
        // Without an NsdManager it emits one STARTING state and closes normally, and awaitClose
        // returns at once because the channel is already closed.
        if (manager == null) {
            context.trySend(DiscoveryState(status = DiscoveryPhase.STARTING))
            context.close(null)
            context.awaitClose { }
            return
        }
        // A missing WifiManager yields null, and a failed cast or acquire is caught and logged, so
        // in either case discovery goes on without the lock.
        val multicastLock = runCatching {
            val manager = host.holder.run { target as WifiManager? } ?: return@runCatching null
            manager.createMulticastLock("printdeck-agent-discovery").apply {
                // The lock is not reference-counted, so the single release in awaitClose frees it.
                setReferenceCounted(false)
                acquire()
            }
        }.onFailure { error ->
            Log.w("PrintDeck/AgentDiscovery", "Unable to acquire Wi-Fi multicast lock", error)
        }.getOrNull()
        if (multicastLock == null) {
            Log.w("PrintDeck/AgentDiscovery", "Wi-Fi multicast lock is unavailable; manual Agent probing remains available")
        } else {
            Log.d("PrintDeck/AgentDiscovery", "Wi-Fi multicast lock acquired")
        }
        var state = DiscoveryState()
        // Keyed by service name, so a service that is resolved again replaces its earlier entry
        // instead of being listed twice.
        val discovered = linkedMapOf<String, NsdServiceInfo>()
        val pendingResolve = ArrayDeque<NsdServiceInfo>()
        // True while a resolveService call is outstanding, so services found meanwhile wait in
        // pendingResolve instead of starting parallel resolves.
        var resolving = false
        // Name of the service whose resolve is in flight; cleared if that service is lost first.
        var inFlight: String? = null

        // Resolves the queued services one at a time.
        fun resolveNext() {
            if (!resolving) {
                val next = if (pendingResolve.isEmpty()) null else pendingResolve.removeFirst()
                if (next != null) {
                    resolving = true
                    inFlight = next.serviceName.orEmpty()
                    manager.resolveService(next, object : NsdManager.ResolveListener {
                        override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
                            resolving = false
                            // A failed service is dropped and the queue moves on, so one bad entry
                            // does not stall later ones.
                            resolveNext()
                        }

                        override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
                            resolving = false
                            val resolved = serviceInfo
                            // inFlight is null when onServiceLost removed this service
                            // mid-resolve, so a late result for a lost service is discarded.
                            // Agents are sorted by port: with ports 9100 and 8080, the 8080 agent
                            // is listed first.
                            if (resolved != null && inFlight != null && resolved.host != null && resolved.port > 0) {
                                discovered[resolved.serviceName.orEmpty()] = resolved
                                state = state.copy(
                                    agents = discovered.values.sortedBy { it.port },
                                    status = DiscoveryPhase.FOUND,
                                )
                                context.trySend(state)
                            }
                            // Starts the next queued resolve whether or not this result was kept.
                            resolveNext()
                        }
                    })
                }
            }
        }

        val listener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
                // Marks the session FAILED and closes the channel with an exception, which ends
                // collection and runs the awaitClose cleanup.
                state = state.copy(
                    status = DiscoveryPhase.FAILED,
                    lastError = "mDNS discovery could not start ($errorCode)",
                )
                context.trySend(state)
                context.close(IllegalStateException("mDNS discovery unavailable"))
            }

            override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) = Unit

            override fun onDiscoveryStarted(serviceType: String?) {
                Log.d("PrintDeck/AgentDiscovery", "mDNS discovery started for $serviceType")
                state = state.copy(status = DiscoveryPhase.SEARCHING)
                context.trySend(state)
            }

            override fun onServiceFound(service: NsdServiceInfo?) {
                val value = service ?: return
                // The prefix match accepts the type with or without a trailing dot, for example
                // "_printdeck._tcp." and "_printdeck._tcp". Other types are ignored.
                if (value.serviceType?.startsWith("_printdeck._tcp") != true) return
                pendingResolve.addLast(value)
                resolveNext()
            }

            override fun onServiceLost(service: NsdServiceInfo?) {
                val value = service ?: return
                val key = value.serviceName.orEmpty()
                discovered.remove(key)
                // A lost service is removed from the map, the pending queue and the in-flight
                // marker, so no later resolve result can add it back.
                pendingResolve.removeAll { it.serviceName.orEmpty() == key }
                if (inFlight == key) inFlight = null
                state = state.copy(
                    agents = discovered.values.toList(),
                    status = if (discovered.isEmpty()) DiscoveryPhase.SEARCHING else DiscoveryPhase.FOUND,
                )
                context.trySend(state)
            }

            override fun onDiscoveryStopped(serviceType: String?) {
                Log.d("PrintDeck/AgentDiscovery", "mDNS discovery stopped for $serviceType")
            }
        }
        try {
            // Exceptions thrown by this call are caught below, while start failures reported later
            // arrive through onStartDiscoveryFailed.
            manager.discoverServices("_printdeck._tcp.", NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (error: RuntimeException) {
            Log.w("PrintDeck/AgentDiscovery", "Unable to start mDNS discovery", error)
            state = state.copy(status = DiscoveryPhase.FAILED)
            context.trySend(state)
            context.close(error)
        }
        context.awaitClose {
            // Each cleanup step is wrapped on its own, so a throw from stopServiceDiscovery cannot
            // skip releasing the lock.
            runCatching { manager.stopServiceDiscovery(listener) }
            runCatching { multicastLock?.release() }
        }
    }
}
