package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Three click actions in one class. caseId picks the branch, and subject, secondary, tertiary and
 * extra hold different types per constructor, which invoke casts back.
 */
public final class ConnectionFlowAction implements ValueProvider {
    public final int caseId;
    public final Object subject;
    public final Object secondary;
    public final Object tertiary;
    public final MutableState selectionState;
    public final Object extra;
    public final MutableState nameState;
    public final MutableState manualState;
    public final MutableState configState;
    public final MutableState modeState;
    public final MutableState statusState;
    public final MutableState resultState;
    public final MutableState pendingState;

    /**
     * In case 1, subject is the address, secondary the defaults, tertiary the scope and extra the
     * repository.
     */
    public ConnectionFlowAction(String address, CoroutineScope scope, FocusManager defaults, MutableState selectionState, MutableState nameState, MutableState manualState, MutableState configState, MutableState statusState, MutableState resultState, MutableState pendingState, Counter2 modeState, Repository repository) {
        this.caseId = 1;
        this.subject = address;
        this.secondary = defaults;
        this.tertiary = scope;
        this.selectionState = selectionState;
        this.extra = repository;
        this.nameState = nameState;
        this.manualState = manualState;
        this.configState = configState;
        this.modeState = modeState;
        this.statusState = statusState;
        this.resultState = resultState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 1:
                SizeModifiers.launch((String) this.subject, (CoroutineScope) this.tertiary, (FocusManager) this.secondary, this.selectionState, this.nameState, this.manualState, this.configState, this.statusState, this.resultState, this.pendingState, (Counter2) this.modeState, (Repository) this.extra);
                return Unit.INSTANCE;
            default:
                // Cases 0 and 2 are in ConnectionFlowAction.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ConnectionFlowAction case " + this.caseId);
        }
    }
}
