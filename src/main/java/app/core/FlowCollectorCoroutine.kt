/*
 * Observes a snapshot flow built from a StateReader over the source and collects it into a
 * StateCollector that works with the source, target and holder. The block stays suspended while
 * collection runs and completes with Unit only once the flow completes. A failure passed on resume
 * is rethrown.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FlowCollectorCoroutine(
    @JvmField
    val source: StateSource,
    @JvmField
    val target: StateTarget,
    @JvmField
    val holder: ValueHolder,
    completion: Resumable?
) : SuspendBlock(2, completion), BinaryFunction {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Resumable) as FlowCollectorCoroutine).invokeSuspend(Result.success(UnitValue.INSTANCE))

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> = FlowCollectorCoroutine(source, target, holder, p2 as Resumable)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val p1 = result.raw
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                Results.throwOnFailure(p1)
                // A new flow and collector are made for each instance, and the collector is
                // wrapped in a CollectorAdapter before collection starts.
                val flow = SnapshotFlows.observe(StateReader(source, 0))
                val collector = StateCollector(source, target, holder)
                label = 1
                if (flow.collect(CollectorAdapter(collector, 2), this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    UnitValue.INSTANCE
                }
            }
            1 -> {
                Results.throwOnFailure(p1)
                UnitValue.INSTANCE
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
