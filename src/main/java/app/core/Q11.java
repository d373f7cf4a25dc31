package app.core;

public final class Q11 implements m10 {
    public static final Q11 a = new Q11();
    public static final gZ b = pc.j("x.M11", nN0.a);

    @Override
    public final Object a(final p00 decoder) {
        q00.t(b, "descriptor");
        // Decoding reads one short, and d writes one short. Both sides must stay in step.
        final short value = decoder.z();
        return new M11(value);
    }

    @Override
    public final void d(final FG0 encoder, final Object o) {
        final short value = ((M11) o).g;
        q00.t(b, "descriptor");
        encoder.n(value);
    }

    @Override
    public final EK0 e() {
        return b;
    }
}
