/*
 * Records two PjArrayHolder references and an index, noting at construction whether both
 * references are the very same object.
 */
package app.core;

public final class SlotPair {
    public final PjArrayHolder first;
    public final PjArrayHolder second;
    public final int index;
    public final boolean sameHolder;

    public SlotPair(PjArrayHolder first, PjArrayHolder second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
        this.sameHolder = first == second;
    }
}
