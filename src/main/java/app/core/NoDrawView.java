package app.core;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawView extends sI {
    public NoDrawView(Context context) {
        super(context);
    }

    // Intentionally draws nothing.
    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    /**
     * Also empty, so this view neither draws nor builds a display list.
     */
    @Override
    public final void dispatchGetDisplayList() {
    }
}
