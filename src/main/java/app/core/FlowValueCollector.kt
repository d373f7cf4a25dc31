// kotlinx.coroutines' FlowCollector as the files call it: k is emit (a suspend call; Java sees k(value, continuation)).
package app.core

import kotlinx.coroutines.flow.FlowCollector

interface FlowValueCollector : FlowCollector<Any?> {
    suspend fun k(value: Any?)

    override suspend fun emit(value: Any?) = k(value)
}
