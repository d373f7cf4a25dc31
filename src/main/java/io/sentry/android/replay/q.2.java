// The rest of class q: the kinds whose names are not joined yet. Each moves back into q.java once what it uses is in the build.
package io.sentry.android.replay;

import app.core.AR;
import app.core.FocusNode;
import app.core.LayoutNodeState;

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
            case 12:
                // Granting focus observes the target's focus properties, so a change to them
                // (canFocus turning false) is seen.
                ((FocusNode) this.h).fetchFocusProperties();
                return kotlin.Unit.INSTANCE;
            case 26:
                // The subcompose layout's side effect: after each composition its subcompositions
                // are recomposed too.
                ((LayoutNodeState) this.h).forceRecomposeChildren();
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("q kind " + this.kind);
        }
    }
}
