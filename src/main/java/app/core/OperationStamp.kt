// A coroutine context element stamping job-queue work with the operation generation it was started for.
package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OperationStamp(val generation: Long) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<OperationStamp>
}
