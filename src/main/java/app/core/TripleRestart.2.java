// The rest of class TripleRestart: kind 2 (the restart of SpoolScreensKt.drawUsageChart, which waits in SpoolScreensKt.2.java).
// It moves back into TripleRestart.java with drawUsageChart.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;

public final class TripleRestart implements ComposeContentAction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 2:
                SpoolScreensKt.drawUsageChart((Modifier) this.p0, (List) this.p1, (Boolean) this.p2, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p3 | 1));
                break;
        }
    }
}
