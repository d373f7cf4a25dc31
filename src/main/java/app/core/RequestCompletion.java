/*
 * Finishes a drag on a dashboard card and reports the result through listener. mode 0 commits a
 * resize and passes targetSize; any other mode passes target. Either way the listener fires only
 * when the shared drag state belongs to this card's id and canApply is set, and mode 0 also needs
 * resizing. The shared state is reset to null afterwards in every case, so each drag is handled at
 * most once.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RequestCompletion implements ValueProvider {
    public final int mode;
    public final Card request;
    public final Function3 listener;
    public final int requestId;
    public final MutableState state;

    public RequestCompletion(Card card, Function3 listener, int requestId, MutableState state, int mode) {
        this.mode = mode;
        this.request = card;
        this.listener = listener;
        this.requestId = requestId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.state;
                DashboardDragState dragState = (DashboardDragState) mutableState.getValue();
                String dragStateInstanceId = dragState != null ? dragState.instanceId : null;
                String instanceId = this.request.id;
                // When no drag is active, the id compared is null and the match fails for a card
                // with a non-null id.
                if (
                        ProfileInstallerUtils.safeEquals(dragStateInstanceId, instanceId)
                                && dragState.resizing && dragState.canApply
                ) {
                    this.listener.invoke(
                            instanceId, dragState.targetSize, this.requestId);
                }
                // Cleared even when nothing was applied, so an ignored or rejected drag does not
                // linger in the state.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            // Every mode other than 0 takes this path.
            default:
                MutableState mutableState2 = this.state;
                DashboardDragState dragState2 = (DashboardDragState) mutableState2.getValue();
                String dragState2InstanceId = dragState2 != null ? dragState2.instanceId : null;
                String instanceId2 = this.request.id;
                // Unlike mode 0, no resizing check is made here.
                if (
                        ProfileInstallerUtils.safeEquals(dragState2InstanceId, instanceId2)
                                && dragState2.canApply
                ) {
                    this.listener.invoke(
                            instanceId2, dragState2.target, this.requestId);
                }
                mutableState2.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
