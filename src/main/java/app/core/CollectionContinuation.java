/*
 * Holds the suspended state of AuthStateViewModel.processAll while it works through a collection.
 * On resume it records the result and calls processAll again with this continuation.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionContinuation extends AbstractCoroutineState {
    public int index;
    public int label;
    public final AuthStateViewModel ownerRef;
    /**
     * Values from owner to client are kept across suspension points so that processAll can
     * continue its loop where it stopped.
     */
    public AuthStateViewModel owner;
    public ValueProvider delegate;
    public Object result;
    public Collection items;
    public Iterator iterator;
    public CloudClient client;

    public CollectionContinuation(AuthStateViewModel authStateViewModel, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.ownerRef = authStateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments go unused on resume; processAll receives this continuation and
        // continues its loop from the label and result stored on it.
        return AuthStateViewModel.processAll(this.ownerRef, null, null, null, this);
    }
}
