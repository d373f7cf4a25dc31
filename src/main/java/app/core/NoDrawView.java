/*
 * A DrawChildContainer whose draw dispatch and display-list dispatch are both empty, so these
 * calls render nothing for it or its children.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;

import androidx.compose.ui.platform.DrawChildContainer;

public final class NoDrawView extends DrawChildContainer {
    public NoDrawView(Context context) {
        super(context);
    }

    // Intentionally draws nothing.
    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
