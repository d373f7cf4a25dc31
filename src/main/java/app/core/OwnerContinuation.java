/*
 * Saves the suspend state of CloudClient.runAs. On resume it records the result and calls runAs
 * again with this continuation.
 */
package app.core;

public final class OwnerContinuation extends AbstractCoroutineState {
    public int label;
    public final CloudClient owner;
    public Object result;

    public OwnerContinuation(CloudClient cloudClient, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = cloudClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments go unused on resume; runAs receives this continuation and continues
        // from its label and result.
        return this.owner.runAs(null, null, this);
    }
}
