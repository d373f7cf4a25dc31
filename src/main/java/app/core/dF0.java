// Obfuscated RowKt statics the Java files call as dF0.*: rowMeasurePolicy, mapped onto androidx.compose.foundation.layout.RowKt.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class dF0 {
    private dF0() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment): Row's remembered measure policy. */
    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
