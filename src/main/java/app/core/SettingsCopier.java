/*
 * The mask after the arguments has every bit set except the one at value's position among the
 * arguments that follow state. The second mask, 268435455, is the same in all five cases.
 */
package app.core;

/**
 * Returns a copy of the printer session state (PrinterSessionState) with one field set to the load state; caseIndex picks the
 * field.
 */
public final class SettingsCopier implements Callback {
    public final int caseIndex;
    public final AnnouncementLoadState value;

    public SettingsCopier(AnnouncementLoadState announcementLoadState, int i) {
        this.caseIndex = i;
        this.value = announcementLoadState;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        PrinterSessionState state = (PrinterSessionState) obj;
        switch (caseIndex) {
            case 0:
                // A null state throws here, before any copy is made.
                ProfileInstallerUtils.checkNotNullParameter(state, "it");
                // value is the ninth argument after state (index 8), and -257 is all ones except
                // bit 8 (256).
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, value, null, 0L, 0L, null, null, null, null,
                        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null,
                        null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null,
                        false, false, null, null, false, null, null, null, null, null, false, null, -257, 268435455);
            case 1:
                ProfileInstallerUtils.checkNotNullParameter(state, "it");
                // value sits at index 23, matching -8388609, which is all ones except bit 23
                // (8388608).
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null,
                        null, null, null, null, null, 0L, null, value, null, 0L, null, null, null, null, null, null, null,
                        false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false,
                        false, null, null, false, null, null, null, null, null, false, null, -8388609, 268435455);
            case 2:
                ProfileInstallerUtils.checkNotNullParameter(state, "it");
                // value sits at index 19, matching -524289, which is all ones except bit 19
                // (524288).
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null,
                        null, null, null, value, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null,
                        false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false,
                        false, null, null, false, null, null, null, null, null, false, null, -524289, 268435455);
            case 3:
                ProfileInstallerUtils.checkNotNullParameter(state, "it");
                // value sits at index 27, matching -134217729, which is all ones except bit 27
                // (134217728).
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null,
                        null, null, null, null, null, 0L, null, null, null, 0L, null, value, null, null, null, null, null,
                        false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false,
                        false, null, null, false, null, null, null, null, null, false, null, -134217729, 268435455);
            default:
                ProfileInstallerUtils.checkNotNullParameter(state, "it");
                // value sits at index 16, matching -65537, which is all ones except bit 16
                // (65536).
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null,
                        value, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null,
                        false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false,
                        false, null, null, false, null, null, null, null, null, false, null, -65537, 268435455);
        }
    }
}
