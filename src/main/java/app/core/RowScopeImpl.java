// The row scope instance as the Java files use it (RowScopeImpl.INSTANCE.weight(weight, modifier, fill)): the served RowScopeInstance.
package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class RowScopeImpl {
    public static final RowScopeImpl INSTANCE = new RowScopeImpl();

    private RowScopeImpl() {
    }

    /** modifier.weight(weight, fill) in a Row: RowScopeInstance.weight with R8's argument order. */
    public Modifier weight(float weight, Modifier modifier, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
