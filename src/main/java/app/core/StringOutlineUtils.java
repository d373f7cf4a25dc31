package app.core;

// Outlined StringBuilder tail used by toString code.
public final class StringOutlineUtils {
    private StringOutlineUtils() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
