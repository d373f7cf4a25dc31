package app.core;

import java.util.Set;

public final class DisposableSet implements Releasable {
    public final Set owners;
    public final NodeStack pending = new NodeStack(new DisposableEntry[16]);

    public DisposableSet(Set set) {
        this.owners = set;
    }

    @Override
    public final void onAbandoned() {
        NodeStack nodeStack = this.pending;
        Object[] entries = nodeStack.content;
        int size = nodeStack.size;
        // Only the first size entries are live; the array can be longer, starting at 16.
        for (int index = 0; index < size; index++) {
            Releasable observer = ((DisposableEntry) entries[index]).observer;
            // The observer is removed from owners before its own onAbandoned runs.
            this.owners.remove(observer);
            observer.onAbandoned();
        }
    }

    /**
     * Remembering and forgetting do nothing; only abandonment releases pending observers.
     */
    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
    }
}
