package app.core;

import kotlin.Unit;

/**
 * A filament row's click in a Spoolman list (ItemListContent's filament kind): kind 0 is the
 * editable row's, kind 1 the picker row's; either hands the row's filament to the list's callback.
 */
public final class FilamentClickAction implements ClearCallback {
    public final Callback callback;
    public final FilamentSnapshot filament;
    public final int kind;

    public FilamentClickAction(Callback callback, FilamentSnapshot filament, int kind) {
        this.callback = callback;
        this.filament = filament;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.filament);
        return Unit.INSTANCE;
    }
}
