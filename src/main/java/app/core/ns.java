// Obfuscated ColumnScope statics the Java files call as ns.*: the scope instance and weight, mapped onto androidx.compose.foundation.layout (the scope itself is the served ColumnScope).
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class ns {
    /** ColumnScopeInstance: the scope a Column hands its content. */
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private ns() {
    }

    /** scope.weight(modifier, weight, fill = true). */
    public static Modifier c(ColumnScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}
