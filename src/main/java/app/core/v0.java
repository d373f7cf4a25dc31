package app.core;

import kotlin.Unit;

// A do-nothing one-argument lambda under an obfuscated name: ae is the initial root-transform callback
// (Matrix) -> Unit of CursorAnchorInfoUpdater.
public final class v0 implements BR {
    public static final v0 ae = new v0();

    @Override
    public Object a(Object matrix) {
        return Unit.INSTANCE;
    }
}
