package app.core;

// Outlined helpers shared by data-class hashCode/toString code: hash mixing, string concatenation and a few Compose/media steps.
public final class HashMixerInt {
    private HashMixerInt() {
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mix(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendBooleanAndClose(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finishBoolean(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendField(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendEnd(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendLong(long value, String end, StringBuilder sb) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(long value, String end, StringBuilder sb) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static void appendParts(StringBuilder sb, String value, String label, String value2, String label2) {
        sb.append(value);
        sb.append(label);
        sb.append(value2);
        sb.append(label2);
    }

    /** Closes the open replace group, opens the next one under key and reports whether state changed. */
    public static boolean hashChanged(UiComposer composer, boolean isNode, int key, Object state) {
        composer.endGroup(isNode);
        composer.startGroup(key);
        return composer.changed(state);
    }

    /** Hands the built format to the track output. */
    public static void attach(RequestBuilder2 builder, Slice output) {
        output.format(builder.build());
    }
}
