/*
 * Holds a changeable index and value, tied to the StateObserverNode owner that is set once.
 */
package app.core;

public final class Slot2 {
    public final StateObserverNode owner;
    public int index;
    public Object value;
    
    public Slot2(final StateObserverNode owner, final int index, final Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }
}
