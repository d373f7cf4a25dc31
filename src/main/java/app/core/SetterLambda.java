// The close callbacks of DashboardScreen's add-card section (kind 16) and macro editor (kind 17).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetterLambda implements ClearCallback {
    public final MutableState state;
    public final int kind;

    public SetterLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // 16 hides the add-card section (a Boolean flag); 17 drops the macro draft being edited.
        this.state.setValue(this.kind == 16 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
