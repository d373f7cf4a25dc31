// A MutableStateFlow under the handle that Java callers set it through: updateState(null, value) is the flow's setValue (kotlinx's StateFlowImpl.updateState), with an expected value its compareAndSet.
package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowHandle<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initial: T) : this(MutableStateFlow(initial))

    /** Sets [newState] (expected null) or swaps it in for [expected]; true when the value was written. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, newState: T): Boolean =
        if (expected == null) {
            flow.value = newState
            true
        } else {
            flow.compareAndSet(expected as T, newState)
        }
}
