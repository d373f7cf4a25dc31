// The app's own merged one-argument lambda class (an R8 lambda group under this package name); kind selects the body.
package io.sentry.android.replay.capture;

import androidx.compose.ui.layout.Placeable;
import app.core.ZIndexModifier;
import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public e(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 20:
                // The z-index node's placement: the child at the origin, drawn at the node's zIndex.
                ((Placeable.PlacementScope) obj).place((Placeable) this.first, 0, 0, ((ZIndexModifier) this.second).zIndex);
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("e kind " + this.kind);
        }
    }
}
