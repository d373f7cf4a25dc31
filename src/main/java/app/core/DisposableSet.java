/*
 * Keeps wrapped RememberObservers in pending. When it is itself abandoned, it abandons each of
 * them in order, removing each one from the shared owners set just before its callback. Being
 * remembered or forgotten has no effect, so only abandonment is passed on to the wrapped
 * observers.
 */
package app.core;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.collection.MutableVector;

import java.util.Set;

public final class DisposableSet implements RememberObserver {
    public final Set owners;
    /**
     * Starts empty with room for 16 holders. onAbandoned unwraps each entry through getWrapped.
     */
    public final MutableVector pending = new MutableVector(new RememberObserverHolder[16], 0);

    public DisposableSet(Set set) {
        this.owners = set;
    }

    @Override
    public final void onAbandoned() {
        MutableVector nodeStack = this.pending;
        Object[] entries = nodeStack.content;
        int size = nodeStack.getSize();
        // size is read once before the loop, and only the first size slots of the backing array
        // are visited.
        for (int index = 0; index < size; index++) {
            RememberObserver observer = ((RememberObserverHolder) entries[index]).getWrapped();
            this.owners.remove(observer);
            observer.onAbandoned();
        }
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
    }
}
