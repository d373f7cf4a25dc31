package app.core;

// Outlined hashCode steps for float and long fields of data classes.
public final class PrimitiveHashes {
    private PrimitiveHashes() {
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
