// Grab-bag statics the Java files call as xj.*; only the card kind's sensor role is here (the other members' callers don't build yet).
package app.core;

public final class xj {
    private xj() {
    }

    /** The sensor kind whose per-index labels (ControlCardPreferences.nozzleLabels) a card of this kind keeps; null for the other kinds. */
    public static PrinterInfo v(CardKind kind) {
        switch (kind) {
            case NOZZLE:
                return PrinterInfo.NOZZLE;
            case BED:
                return PrinterInfo.BED;
            case CHAMBER:
                return PrinterInfo.CHAMBER;
            default:
                return null;
        }
    }
}
