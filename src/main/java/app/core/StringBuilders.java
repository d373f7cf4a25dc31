package app.core;

// Outlined StringBuilder helpers used by toString and error-message code.
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendInt(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Starts a builder with the four parts in order; the caller appends the rest. */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }
}
