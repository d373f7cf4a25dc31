// The rest of class q: the kinds whose names are not joined yet. Each moves back into q.java once what it uses is in the build.
package io.sentry.android.replay;

import app.core.FocusNode;
import app.core.LayoutNodeState;

final class q2 {
    private q2() {
    }

    static Object b(int kind, Object h) {
        switch (kind) {
            case 12:
                // Granting focus observes the target's focus properties, so a change to them
                // (canFocus turning false) is seen.
                ((FocusNode) h).fetchFocusProperties();
                return kotlin.Unit.INSTANCE;
            case 26:
                // The subcompose layout's side effect: after each composition its subcompositions
                // are recomposed too.
                ((LayoutNodeState) h).forceRecomposeChildren();
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("q kind " + kind);
        }
    }
}
