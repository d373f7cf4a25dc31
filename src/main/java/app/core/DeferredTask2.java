/*
 * A Runnable that carries one int index and one target object. When run, it does one of four
 * things chosen by type: pass the index to an IntConsumer, store it as a queue's value, resolve a
 * registry entry, or send an event through a content's bridge. The constructors fix type, target
 * and index, and run only reads them.
 */
package app.core;

import androidx.media3.common.util.HandlerWrapper;
import androidx.compose.runtime.MutableState;
import android.os.Looper;

import java.util.function.IntConsumer;

public final class DeferredTask2 implements Runnable {
    public final int type;
    public final Object target;
    public final int index;

    /**
     * The argument order (index, type, target) differs from the field order.
     */
    public DeferredTask2(int index, int type, Object target) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        int i = this.index;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ((IntConsumer) obj).accept(i);
                return;
            case 1: {
                SecureStore secureStore = (SecureStore) obj;
                String name = ChannelCount.NAME;
                PendingValueQueue queue = ((SecureStoreHolder) secureStore.target).owner.valueQueue;
                IndexedAction action = new IndexedAction(i, 5);
                // must run on the queue's own looper thread
                StateChecks.check(Looper.myLooper() == ((HandlerWrapper) queue.handler).getLooper());
                // pendingCount is raised before the task is queued, and the new value is stored
                // after it.
                queue.pendingCount++;
                queue.enqueue(new io.sentry.k1(25, queue, action));
                Integer previous = (Integer) queue.value;
                queue.setValue(i);
                return;
            }
            case 2: {
                Boolean resolvedValue = Boolean.TRUE;
                TabRegistry registry = (TabRegistry) obj;
                // The index selects a key; an index with no key does nothing.
                String str = (String) registry.keys.get(i);
                if (str != null) {
                    ScopeBinding binding = (ScopeBinding) registry.states.get(str);
                    // With no binding, or a binding whose scope is null, the key moves from
                    // pending to resolved with the value TRUE.
                    if ((binding != null ? binding.scope : null) == null) {
                        registry.pending.remove(str);
                        registry.resolved.put(str, resolvedValue);
                    } else {
                        io.sentry.B2 scope = binding.scope;
                        // remove succeeds only while the key is still in active, so the callback
                        // receives TRUE at most once per key, even if this task runs again.
                        if (registry.active.remove(str)) {
                            ((Callback) ((MutableState) scope.h).getValue()).invoke(resolvedValue);
                        }
                    }
                }
                return;
            }
            default: {
                Content content = (Content) obj;
                // The item lookup runs before the event, so an out-of-range index throws
                // ArrayIndexOutOfBoundsException and no event is sent.
                int itemId = content.items[i].entry.id;
                AccessibilityBridge bridge = content.bridge;
                bridge.sendEvent(bridge.getRootId(), 1033, new NoOpConsumer(5));
                return;
            }
        }
    }

    /**
     * Fixes type 2, so run takes the registry branch.
     */
    public DeferredTask2(TabRegistry tabRegistry, int index, ChoiceContent choiceContent) {
        this.type = 2;
        this.target = tabRegistry;
        this.index = index;
    }

    /**
     * Fixes type 3, which run handles in its default branch.
     */
    public DeferredTask2(Content content, int index, boolean flag) {
        this.type = 3;
        this.target = content;
        this.index = index;
    }
}
