/*
 * State reducer that returns a copy of the given PrinterSessionState with the stored
 * ControlCardPreferences written into one copy slot. Every other argument is a null, zero or false
 * filler. Variant 0 fills one slot, and any other variant fills the slot just before it. Each
 * call's trailing mask must change together with the slot it fills.
 */
package app.core;

public final class ProfileStateReducer implements Callback {
    public final int variant;
    public final ControlCardPreferences transform;

    public ProfileStateReducer(ControlCardPreferences transform, int variant) {
        this.variant = variant;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        PrinterSessionState state = (PrinterSessionState) obj;
        switch (variant) {
            case 0:
                // A null state throws here, before copy runs.
                ProfileInstallerUtils.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, this.transform, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 268435439);
            default:
                ProfileInstallerUtils.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, this.transform, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 268435447);
        }
    }
}
