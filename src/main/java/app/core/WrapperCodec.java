package app.core;

/**
 * Writes a w11 as its single byte g and reads one byte back into a new w11.
 */
public final class WrapperCodec implements m10 {
    public static final WrapperCodec INSTANCE = new WrapperCodec();

    public static final gZ descriptor = pc.j("x.w11", Vk.a);

    @Override
    public final void d(FG0 encoder, Object obj) {
        byte g = ((w11) obj).g;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encoder.c(g);
    }

    @Override
    public final EK0 e() {
        return descriptor;
    }

    @Override
    public final Object a(p00 decoder) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        byte o = decoder.o();
        return new w11(o);
    }
}
