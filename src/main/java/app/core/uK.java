// Small outlined helpers the Java files call as uK.x: hash-code steps, string joins and colour-text appends (the rest of uK's callers are not joined yet).
package app.core;

public final class uK {
    private uK() {
    }

    /** One hashCode step over a float field: (hash + field's hash) * multiplier. */
    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** One hashCode step over a packed (long) field: (hash + field's hash) * multiplier. */
    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** prefix followed by value. */
    public static String j(String prefix, String value) {
        return prefix + value;
    }

    /** Appends the packed colour's text (Color.toString), then suffix. */
    public static void t(long color, String suffix, StringBuilder builder) {
        builder.append(ColorValue.describe(color));
        builder.append(suffix);
    }

    /** A path's "M x,y h dx v dy" (IconPathBuilder.moveThenStep). */
    public static void x(IconPathBuilder path, float x, float y, float dx, float dy) {
        IconPathBuilder.moveThenStep(path, x, y, dx, dy);
    }
}
