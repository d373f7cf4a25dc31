// Restart block of LazyItemsProvider.RenderItem: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Holds RenderItem's receiver and arguments so that invoke can repeat the call with whatever
 * composer the runtime passes.
 */
public final class RenderItemUpdate implements ComposeContentAction {
    public final LazyItemsProvider receiver;
    public final int index;
    public final Object key;
    public final int flags;
    public final int kind;

    public RenderItemUpdate(LazyItemsProvider receiver, int index, Object key, int flags, int kind) {
        this.receiver = receiver;
        this.index = index;
        this.key = key;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is set in the saved flags before updateChangedFlags adjusts them for the repeat
        // call.
        this.receiver.RenderItem(this.index, this.key, composer, CommonUtilsKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
