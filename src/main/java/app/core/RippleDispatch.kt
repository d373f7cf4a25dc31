package app.core

import androidx.compose.material.ripple.RippleNode
import kotlinx.coroutines.CoroutineScope

/** Collects the node's flow, handing each item to an [ActionDispatcher] bound to the node and [scope]. */
internal class RippleDispatch(private val node: RippleNode) {
    suspend fun dispatch(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        node.u.a.collect(ActionDispatcher(8, node, scope))
    }
}
