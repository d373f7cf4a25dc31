/*
 * Holds two parallel arrays of the length given to the constructor: slot values, and the
 * ThreadContextElement at each index.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotTable2 {
    public final Object[] slots;
    public final ThreadContextElement[] owners;

    public SlotTable2(int i, CoroutineContext coroutineContext) {
        this.slots = new Object[i];
        this.owners = new ThreadContextElement[i];
    }
}
