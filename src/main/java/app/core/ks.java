// Obfuscated ColumnKt statics the Java files call as ks.*: columnMeasurePolicy, mapped onto androidx.compose.foundation.layout.ColumnKt.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ks {
    private ks() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment): Column's remembered measure policy. */
    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
