// The rest of class PrinterEventHandler: kind 0 (endpoint sessions), whose names are not joined yet (PrinterEventHandlerRest).
// It moves back into PrinterEventHandler.kt once what it uses is in the build.
package app.core

import java.io.Serializable
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrinterEventHandlerRest : CommandSink {
    val kind: Int
    val owner: Any
    val version: Long
    val key: Serializable
    val target: Any
    val source: Any
    val holder: Any

    /**
     * Kind 0 launches endpoint sessions; key is the set of device ids already started and survives
     * across calls.
     */
    constructor(
        owner: AgentConfig,
        key: LinkedHashSet<String>,
        target: CoroutineScope,
        source: HybridPrintManager,
        version: Long,
        holder: DeferredResult
    ) {
        kind = 0
        this.owner = owner
        this.key = key
        this.target = target
        this.source = source
        this.version = version
        this.holder = holder
    }

    override suspend operator fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val config = this.owner as AgentConfig
                // The filter runs lazily, so config.accepts is checked for each endpoint as the
                // loop reaches it.
                val endpoints = (value as List<AgentEndpoint>).asSequence().filter { config.accepts(it) }
                for (endpoint in endpoints) {
                    // Every session launched by this handler shares the same DeferredResult.
                    val deferred = this.holder as DeferredResult
                    // Each endpoint is started only once.
                    if (!(this.key as LinkedHashSet<String>).add(endpoint.deviceId)) {
                        continue
                    }
                    (this.target as CoroutineScope).launch(
                        block = EndpointSession(this.source as HybridPrintManager, config, endpoint, this.version, deferred)
                    )
                }
            }
        }
    }
}
