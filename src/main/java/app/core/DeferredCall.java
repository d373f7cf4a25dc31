package app.core;

import kotlin.Unit;

/**
 * Defers one call of callback with the captured item until b() runs.
 */
public final class DeferredCall implements AR {
    public final int id;
    public final BR callback;
    public final AgentSettingsItem item;

    public DeferredCall(BR callback, AgentSettingsItem agentSettingsItem, int i2) {
        this.id = i2;
        this.callback = callback;
        this.item = agentSettingsItem;
    }

    @Override
    public final Object b() {
        // Both ids do the same thing: pass the item to callback and return Unit.INSTANCE.
        switch (this.id) {
            case 0:
                this.callback.a(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.a(this.item);
                return Unit.INSTANCE;
        }
    }
}
