// The app's own merged no-argument lambda class (an R8 lambda group under this package name); kind selects the body.
package io.sentry.android.replay;

import app.core.AR;

public final class q implements AR {
    public final int kind;
    public final Object h;

    public q(int kind, Object h) {
        this.kind = kind;
        this.h = h;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 11:
                // The bring-into-view request's rectangle: the one it was made with.
                return this.h;
            case 12:
                // Granting focus observes the target's focus properties, so a change to them
                // (canFocus turning false) is seen.
                ((androidx.compose.ui.focus.FocusTargetNode) this.h).fetchFocusProperties$ui_release();
                return kotlin.Unit.INSTANCE;
            case 25:
                // The snackbar's dismiss accessibility action: dismisses the snackbar it was made for.
                ((androidx.compose.material3.SnackbarData) this.h).dismiss();
                return Boolean.TRUE;
            case 26:
                // The subcompose layout's side effect: after each composition its subcompositions
                // are recomposed too.
                ((androidx.compose.ui.layout.SubcomposeLayoutState) this.h).forceRecomposeChildren$ui_release();
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("q kind " + this.kind);
        }
    }
}
