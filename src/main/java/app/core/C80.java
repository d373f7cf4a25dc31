package app.core;

/**
 * Serializer for kotlin.Long that reads and writes the value as a primitive long.
 */
public final class C80 implements m10 {
    public static final C80 a = new C80();
    public static final Yq0 b = new Yq0("kotlin.Long", Wq0.i);

    @Override
    public final Object a(p00 decoder) {
        return Long.valueOf(decoder.v());
    }

    @Override
    public final void d(FG0 encoder, Object obj) {
        // Any Number is accepted and narrowed with longValue(), so 2.9 encodes as 2.
        encoder.j(((Number) obj).longValue());
    }

    @Override
    public final EK0 e() {
        return b;
    }
}
