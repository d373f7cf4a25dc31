package app.core;

// Outlined hashCode step for a non-null field of a data class.
public final class HashUtil {
    private HashUtil() {
    }

    public static int mixHash(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
