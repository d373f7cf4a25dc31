/*
 * Exposes the elements received from a channel as a flow by handing the channel to
 * AgentChecks.collectFrom. The context, capacity and overflow values go to the superclass. When h
 * equals -3, the value the one-argument constructor passes, the channel is collected or returned
 * directly. Any other value defers to the superclass. Copies made by c and d keep the same
 * channel.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.core.AP;
import app.core.FlowValueCollector;
import app.core.Dk;
import kotlinx.coroutines.CoroutineScope;
import app.core.WB0;
import app.core.Wz0;
import app.core.mo;
import app.core.yB;
import app.core.yK0;
import app.core.zk;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/** Flow that emits the elements received from a channel. */
public final class ChannelSourceFlow extends mo {
    public final Dk channel;
    private volatile int consumed$volatile;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ChannelSourceFlow.class, "consumed$volatile");
    }

    public ChannelSourceFlow(Dk channel) {
        // The defaults are an empty context, -3 and SUSPEND.
        this(channel, EmptyCoroutineContext.INSTANCE, -3, zk.SUSPEND);
    }

    public ChannelSourceFlow(Dk channel, yB context, int capacity, zk onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.channel = channel;
        this.consumed$volatile = 0;
    }

    @Override
    public final String a() {
        // Produces "channel=" followed by the channel's toString().
        return "channel=" + this.channel;
    }

    @Override
    public final Object b(Wz0 scope, Continuation continuation) {
        // Wraps the scope in yK0 and collects the channel into it. The suspension marker is passed
        // back unchanged so the caller waits; otherwise the result is Unit.
        Object result = AgentChecks.collectFrom(new yK0(scope), this.channel, false, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final mo c(yB context, int capacity, zk onBufferOverflow) {
        // Makes a copy with the new settings that still reads from the same channel.
        return new ChannelSourceFlow(this.channel, context, capacity, onBufferOverflow);
    }

    @Override
    public final AP d() {
        // Makes a copy with default settings on the same channel.
        return new ChannelSourceFlow(this.channel);
    }

    @Override
    public final Object e(FlowValueCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Without an explicit buffer the channel is collected directly.
        if (this.h == -3) {
            Object result = AgentChecks.collectFrom(collector, this.channel, false, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            // Any other h value uses the superclass path.
            Object result = super.e(collector, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return unit;
    }

    @Override
    public final WB0 f(CoroutineScope scope) {
        // With h at -3 the channel itself is returned, and scope is not used.
        if (this.h == -3) {
            return this.channel;
        }
        return super.f(scope);
    }
}
