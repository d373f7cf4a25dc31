package app.core;

public interface ItemFactory extends FactoryBase {
    /**
     * Builds a factory bound to the given coroutine scope, width and page slot.
     */
    FactoryBase create(CoroutineContext2 coroutineScope, int width, Slot pageInfoSlot);
}
