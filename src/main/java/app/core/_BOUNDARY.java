// Outlined toString tail of the data classes: a boolean field, then the closing text.
package app.core;

public final class _BOUNDARY {
    private _BOUNDARY() {
    }

    public static String appendAndClose(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
