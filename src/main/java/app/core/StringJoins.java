package app.core;

// Outlined string concatenation: a prefix followed by a number.
public final class StringJoins {
    private StringJoins() {
    }

    public static String suffixInt(int value, String prefix) {
        return prefix + value;
    }
}
