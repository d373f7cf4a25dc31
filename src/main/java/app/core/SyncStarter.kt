/*
 * Combines three flows from a DeviceGroup: an adapter over its holder and its first and second
 * state sources. The combined flow is wrapped together with the group and passed through
 * distinctValues, and a SyncCollector bound to the group collects it. The coroutine suspends in
 * collect and returns Unit only when that collection completes, with state 1 handling the resume.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SyncStarter(val source: DeviceGroup, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var state: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SyncStarter).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return SyncStarter(source, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val group = source
            // The holder is cast to StateHolder9. A group holding any other type fails here with
            // ClassCastException before any flow is built.
            val holder = group.holder as StateHolder9
            val adapter = StateFlowAdapter(holder, 1)
            val transform = CombineTransform(4, null)
            val flows = arrayOf<FlowSource>(adapter, group.firstState as StateSource, group.secondState as StateSource)
            val combined = MutableState2Task(flows, transform)
            val flow = FlowBuilder.distinctValues(MutableState2Task(26, combined, group))
            val collector = SyncCollector(2, group)
            // Set before collect so the resume after collection ends takes the state-1 branch.
            state = 1
            if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
