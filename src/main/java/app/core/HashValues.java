package app.core;

// Outlined hashCode steps for float and long fields, used by equals/hashCode of modifier elements.
public final class HashValues {
    private HashValues() {
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
