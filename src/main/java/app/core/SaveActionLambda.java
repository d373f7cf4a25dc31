// The config editor's back action (kind 0 the system back, kind 1 the header's close): ConfigEditorContent.updateSaveAction
// over the page's states, which leaves the page, or in one pane closes the open file, asking first while it has unsaved changes.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;

public final class SaveActionLambda extends FunctionReference implements ValueProvider {
    public final boolean singlePane;
    public final ValueProvider onBack;
    public final MutableState saveRequest;
    public final MutableState file;
    public final FocusManager focus;
    public final MutableState saved;
    public final MutableState busy;
    public final MutableState unsaved;
    public final MutableState ready;
    public final MutableState writing;
    public final MutableState status;
    public final MutableState parked;
    public final int kind;

    public SaveActionLambda(boolean singlePane, ValueProvider onBack, MutableState saveRequest, MutableState file, FocusManager focus,
            MutableState saved, MutableState busy, MutableState unsaved, MutableState ready, MutableState writing, MutableState status,
            MutableState parked, int kind) {
        super(0, ConfigEditorContent.class, "updateSaveAction", "updateSaveAction(ZLapp/core/ValueProvider;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusManager;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.singlePane = singlePane;
        this.onBack = onBack;
        this.saveRequest = saveRequest;
        this.file = file;
        this.focus = focus;
        this.saved = saved;
        this.busy = busy;
        this.unsaved = unsaved;
        this.ready = ready;
        this.writing = writing;
        this.status = status;
        this.parked = parked;
        this.kind = kind;
    }

    /** Both kinds run the same action: nothing while busy; the close or leave action, parked while there are unsaved changes. */
    @Override
    public final Object invoke() {
        ConfigEditorContent.updateSaveAction(this.singlePane, this.onBack, this.busy, this.file, this.focus, this.saved, this.saveRequest,
                this.unsaved, this.ready, this.writing, this.status, this.parked);
        return Unit.INSTANCE;
    }
}
