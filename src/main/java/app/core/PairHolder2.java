/*
 * Immutable pair that binds a CoroutineJob2 key to an arbitrary Object value.
 */
package app.core;

public final class PairHolder2 {
    public final CoroutineJob2 key;
    public final Object value;

    public PairHolder2(CoroutineJob2 owner, Object data) {
        this.key = owner;
        this.value = data;
    }
}
