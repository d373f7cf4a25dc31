/*
 * Handler callback whose behaviour is fixed by kind at construction. Kind 0 flushes a listener
 * registry: each live listener with pending events gets the flags gathered so far, and its builder
 * is replaced with a fresh one. Any other kind routes message.what codes 1 to 4 to actions held by
 * a printer context. Unknown codes are reported as unhandled.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                ListenerRegistry registry = (ListenerRegistry) this.target;
                FinishCallback callback = registry.finishCallback;
                // The set is copy-on-write, so listeners added or removed by a callback do not
                // disturb this loop.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) registry.listeners) {
                    if (!entry.released && entry.pending) {
                        // Flags are built and the builder reset before the callback, so events
                        // recorded during the callback gather for the next flush.
                        EventFlags flags = entry.flagsBuilder.b();
                        entry.flagsBuilder = new io.sentry.android.core.as();
                        entry.pending = false;
                        callback.invoke(entry.listener, flags);
                    }
                    HandlerHolder handlerHolder = registry.handlerHolder;
                    // Stop early when another flush is already queued.
                    if (handlerHolder.handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            default:
                PrinterContext printerContext = (PrinterContext) this.target;
                switch (message.what) {
                    case 1:
                        ((StartAction) printerContext.startAction).run();
                        return true;
                    case 2:
                        ((PositionUpdateTracker) printerContext.positionTracker).updatePosition();
                        return true;
                    case 3:
                        ((PositionPoller) printerContext.positionPoller).poll();
                        return true;
                    case 4:
                        ((FinishAction) printerContext.finishAction).run();
                        return true;
                    default:
                        // Returning false lets the Handler fall through to its own handleMessage.
                        return false;
                }
        }
    }
}
