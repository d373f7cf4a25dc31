// The bed mesh page's view changes over its view state and view revision: kind 0 resets the view (重置床网视角), kind 7
// takes a new view; either way the revision moves on, so the chart draws the view afresh.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ViewResetAction implements ClearCallback, Callback {
    public final MutableState view;
    public final Counter2 revision;
    public final int kind;

    public ViewResetAction(MutableState view, Counter2 revision, int kind) {
        this.view = view;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return invoke(MeshState.DEFAULT);
    }

    @Override
    public final Object invoke(Object value) {
        this.view.setValue(this.kind == 0 ? MeshState.DEFAULT : value);
        this.revision.set(this.revision.get() + 1);
        return Unit.INSTANCE;
    }
}
