/*
 * Holds a pair of ints and passes them to setPair on accept; obj must be a PairTarget or the cast
 * throws.
 */
package app.core;

public final class PairSetter implements Callback3 {
    public final int first;
    public final int second;

    public PairSetter(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        ((PairTarget) obj).setPair(this.first, this.second);
    }
}
