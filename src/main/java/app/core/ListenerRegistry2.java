/*
 * Holds an entry list, a copy-on-write listener list, a priority, an enabled flag and an owner
 * object.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {
    public final ArrayList entries;
    public int priority;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    public Object owner;

    /**
     * Starts enabled and stores the given priority and owner.
     */
    public ListenerRegistry2(int i, Object obj) {
        this(true);
        this.priority = i;
        this.owner = obj;
    }

    public ListenerRegistry2(boolean z) {
        this.entries = new ArrayList();
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Starts disabled, with priority 0 and the given owner.
     */
    public ListenerRegistry2(ov owner) {
        this(false);
        this.priority = 0;
        this.owner = owner;
    }

    public final void addListener(BackEventData event) {
    }

    public final void dispose() {
    }

    public final void removeListener(BackEventData event) {
    }
}
