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
            default:
                // Kinds 12 (a focus target's properties read under observation) and 26 (a subcompose
                // layout's children recomposed after each composition) are in q.2.java until the
                // names they use are joined.
                throw new UnsupportedOperationException("q kind " + this.kind);
        }
    }
}
