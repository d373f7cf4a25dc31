// Outlined hashCode and toString steps of the data classes (a long folded into a hash; a long appended before the closing text).
package app.core;

public final class OutlineUtils {
    private OutlineUtils() {
    }

    /** (acc + hash of v) * multiplier. */
    public static int hashLong(int acc, int multiplier, long v) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    /** (acc + hash of v) * multiplier. */
    public static int hashBoolean(int acc, int multiplier, boolean v) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static String appendLongAndClose(long value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
