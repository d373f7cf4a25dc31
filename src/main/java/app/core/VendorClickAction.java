package app.core;

import kotlin.Unit;

/**
 * A vendor row's click in a Spoolman list (ItemListContent kind 0): kind 0 is the editable row's,
 * kind 1 the picker row's; either hands the row's vendor to the list's callback.
 */
public final class VendorClickAction implements ClearCallback {
    public final Callback callback;
    public final SpoolmanVendorRecord vendor;
    public final int kind;

    public VendorClickAction(Callback callback, SpoolmanVendorRecord vendor, int kind) {
        this.callback = callback;
        this.vendor = vendor;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.vendor);
        return Unit.INSTANCE;
    }
}
