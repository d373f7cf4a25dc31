/*
 * Fills two ordinal tables when the class loads, mapping ordinals 0, 1 and 2 to case numbers 1, 2
 * and 3; the SelectorState table is the one published through the field.
 */
package app.core;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$core$SelectorKind;

    // Ordinal tables for enum switches; only the second table is kept in the field.
    static {
        int[] kindOrdinals = new int[SelectorKind.values().length];
        try {
            kindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Any state past ordinal 2 keeps entry 0, which matches no case number.
        int[] stateOrdinals = new int[SelectorState.values().length];
        try {
            stateOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$SelectorKind = stateOrdinals;
    }
}
