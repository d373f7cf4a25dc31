// The app's own base of the accessibility text-segment iterators (under this package name): b follows, e precedes,
// c returns a segment range, d the text being iterated.
package io.sentry;

public abstract class a2 {
    public String a;
    public final int[] segment = new int[2];

    public a2() {
    }

    /** The subclasses' form: the int they pass (the merged class's id) selects nothing here. */
    public a2(int id) {
        this();
    }

    /** Sets the text to iterate over. */
    public void f(String text) {
        this.a = text;
    }

    public final String d() {
        String text = this.a;
        if (text == null) {
            throw new IllegalStateException("lateinit property text has not been initialized");
        }
        return text;
    }

    /** The segment [start, end), or null when it is empty or either bound is negative. */
    public final int[] c(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        int[] range = this.segment;
        range[0] = start;
        range[1] = end;
        return range;
    }

    public abstract int[] b(int current);

    public abstract int[] e(int current);
}
