// Close action of the workbench's timelapse viewer (kinds 26 and 27 of WorkbenchComposablesKt.WorkbenchScreen): clears the opened timelapse.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class TimelapseCloseAction implements AR {
    public final MutableState openedTimelapse;
    public final int kind;

    public TimelapseCloseAction(MutableState openedTimelapse, int kind) {
        this.openedTimelapse = openedTimelapse;
        this.kind = kind;
    }

    /** Kind 26 is the back handler, kind 27 the viewer's dismiss: both leave no timelapse open. */
    @Override
    public final Object b() {
        this.openedTimelapse.setValue(null);
        return Unit.INSTANCE;
    }
}
