/*
 * Layout parent data whose modifyParentData drops whatever value came in and returns itself, so
 * the child's parent data becomes this object and its boolean state.
 */
package app.core;

import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

/**
 * Wraps one boolean in a MutableState.
 */
public final class BooleanState implements ParentDataModifier {
    public final androidx.compose.runtime.MutableState state;

    public BooleanState(boolean z) {
        this.state = Async.create(z);
    }

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        return this;
    }
}
