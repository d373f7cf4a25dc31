package app.core;

/**
 * A list node carrying an int index that is fixed at construction.
 */
public final class IndexHolder extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
    public final int index;

    public IndexHolder(int i) {
        this.index = i;
    }
}
