// The merged key class that the files construct with an index: index 10 is PrinterOperationContext's coroutine context key.
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class IntKey implements CoroutineContext.Key {
    public final int index;

    public IntKey(int index) {
        this.index = index;
    }
}
