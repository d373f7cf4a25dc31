package app.core;

import kotlin.Unit;

// A do-nothing one-argument lambda: ae is the initial root-transform callback
// (Matrix) -> Unit of CursorAnchorInfoUpdater.
public final class NoOpTransformCallback implements BR {
    public static final NoOpTransformCallback ae = new NoOpTransformCallback();

    @Override
    public Object a(Object matrix) {
        return Unit.INSTANCE;
    }
}
