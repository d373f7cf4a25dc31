/*
 * Adapts a SlotProvider to Checks: getContentSlot answers with the provider's slot, fetched again
 * on each call.
 */
package app.core;

public final class StateDelegate extends Checks {
    public final SlotProvider source;

    public StateDelegate(SlotProvider source) {
        this.source = source;
    }

    @Override
    public final Rect3 getContentSlot() {
        return this.source.slot();
    }
}
