// A state flow mapped to another state in a scope (SessionRenewer.mapState, which the app's modules build their UI state with).
@file:JvmName("StateMapping")

package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * [source] mapped by [mapper] (one of the app's session-state mappers), shared in [scope] from now
 * on and starting from the mapped current value, so readers always see a mapped state.
 */
@Suppress("UNCHECKED_CAST")
fun <T> mapState(source: StateFlow<*>, scope: CoroutineScope, mapper: (Any?) -> Any?): StateFlow<T> =
    source.map { mapper(it) as T }.stateIn(scope, SharingStarted.Eagerly, mapper(source.value) as T)
