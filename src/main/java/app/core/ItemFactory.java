package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ItemFactory extends FactoryBase {
    /**
     * Builds a factory bound to the given coroutine scope, width and page slot.
     */
    FactoryBase create(CoroutineContext coroutineScope, int width, Slot pageInfoSlot);
}
