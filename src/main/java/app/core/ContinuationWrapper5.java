/*
 * Channel-flow operator that runs a stored suspend function against each collector's CommandSink.
 * copy rebuilds the operator with a new context, capacity and overflow policy but the same
 * function, so the block survives fusion.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ContinuationWrapper5 extends FlowOperatorBase {
    @Override
    public final ChannelFlowBase copy(CoroutineContext context, int capacity, BufferOverflow overflow) {
        return new ContinuationWrapper5(source, context, capacity, overflow);
    }

    @Override
    public final SuspendFunction getFunction() {
        return source;
    }

    @Override
    public final Object invokeSuspend(CommandSink commandSink, Continuation continuation) {
        Object objInvoke = source.invoke(commandSink, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends as well; any other return
        // value is replaced by Unit.
        return objInvoke == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvoke : Unit.INSTANCE;
    }

    public ContinuationWrapper5(SuspendFunction suspendFunction, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(suspendFunction, context, capacity, overflow);
    }
}
