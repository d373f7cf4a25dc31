// The compiled code's merged no-argument callbacks over one state (kind picks the body): the config editor page's
// signals as its pane hands them to the editor (ConfigEditorScreen kind 1).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ConfigEditorSignalAction implements AR {
    public final MutableState state;
    public final int kind;

    public ConfigEditorSignalAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 15:
                // The page reports an edit: the file has unsaved changes.
            case 16:
                // The page is ready: its text is the file's and it can be read back for saving.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ConfigEditorSignalAction kind " + this.kind);
        }
    }
}
