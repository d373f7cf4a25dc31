package app.core;

/**
 * Abstract with no members, so it cannot be instantiated and holds nothing itself.
 */
public abstract class EnumSwitchMaps {
    /** A `when` over CardKind that names only NOZZLE (1); every other kind takes the else branch (0). */
    public static final int[] cardKindOrdinals;

    static {
        int[] ordinals = new int[CardKind.values().length];
        ordinals[CardKind.NOZZLE.ordinal()] = 1;
        cardKindOrdinals = ordinals;
    }
}
