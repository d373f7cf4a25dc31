// Outlined string-building steps of the compiled toString and message code: each appends its parts in order.
package app.core;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** first followed by second. */
    public static String plus(String first, String second) {
        return first + second;
    }

    /** Appends the last field's value and the closing text, and returns the whole string. */
    public static String appendAndClose(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Same step as appendAndClose. */
    public static String appendField(StringBuilder builder, boolean value, String end) {
        return appendAndClose(builder, value, end);
    }

    /** A builder holding first, a, second, b and third in order; the caller appends the rest. */
    public static StringBuilder builderOf(String first, int a, String second, int b, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(a);
        builder.append(second);
        builder.append(b);
        builder.append(third);
        return builder;
    }

    /** prefix, a, separator and b, e.g. "startIndex: 5 > endIndex: 3". */
    public static String joinInts(int a, int b, String prefix, String separator) {
        return prefix + a + separator + b;
    }
}
