/*
 * Suspend lambda that applies a coordinated connection event to the shared Connection. It acts
 * only when the event targets the printer that is both active and the view model's current
 * profile. An accepted event runs in a nested batch under the connection's lock: the outermost
 * entry saves the state flow value, and the event is dispatched by type to connect, reset or error
 * reporting. The event is then passed to applyUpdate, and the outermost exit writes the saved
 * value back. Nothing here suspends, so each run finishes within one invokeSuspend call.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileSwitchAction extends ArityLambda implements ComposeContentAction {
    public Object event;
    public final AuthStateViewModel behaviorManager;

    public ProfileSwitchAction(AuthStateViewModel behaviorManager, Continuation continuation) {
        super(2, continuation);
        this.behaviorManager = behaviorManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the event and runs it at once with Unit as
        // the resume value.
        return ((ProfileSwitchAction) create((CoordinatedConnectionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileSwitchAction er = new ProfileSwitchAction(this.behaviorManager, continuation);
        er.event = obj;
        return er;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoordinatedConnectionState event = (CoordinatedConnectionState) this.event;
        String targetId = event.getTargetId();

        // An event with no target id ends the run without touching the connection.
        if (targetId == null) {
            return Unit.INSTANCE;
        }

        Connection controller = this.behaviorManager.connection;
        PrinterSessionState profileSnapshot = controller.currentState();
        String activeProfileId = profileSnapshot.activePrinterId;
        String currentProfileId = this.behaviorManager.currentProfileId;
        ProfileInstallerUtils.checkNotNullParameter(activeProfileId, "activeProfileId");
        boolean processed = false;
        boolean sameIds = targetId.equals(activeProfileId);
        // For example, target A with active A, current A, and a ConnectionEvent payload id of 7
        // matching a selection of 7 is processed. The same event with a selection of 8 returns
        // early.
        if (sameIds && targetId.equals(currentProfileId) &&
            (!(event instanceof ConnectionEvent) ||
                ((ConnectionEvent) event).payload.id == ((Number) ((MutableStateFlow) this.behaviorManager.registry.selection.stateFlow).getValue()).longValue())) {
            processed = true;
        }
        if (!processed) {
            return Unit.INSTANCE;
        }

        Connection facadeController = this.behaviorManager.connection;
        facadeController.getClass();
        synchronized (facadeController.lock) {
            boolean shouldRestoreSnapshot;
            // Only the call that finds depth at 0 saves and later restores the state. For example,
            // an outer call moves depth from 0 to 1 and saves, an inner call moves it from 1 to 2
            // and does not, and only the outer exit back to 0 writes the state back.
            if (facadeController.depth == 0) {
                shouldRestoreSnapshot = true;
            } else {
                shouldRestoreSnapshot = false;
            }
            if (shouldRestoreSnapshot) {
                facadeController.savedState = (PrinterSessionState) facadeController.stateFlow.getValue();
            }
            facadeController.depth++;
            try {
                boolean targetMatchesCurrent = true;
                String eventTargetId;
                // The active id is read again under the lock because it may have changed since the
                // check made outside the lock. A return here still runs finally.
                if ((eventTargetId = event.getTargetId()) != null) {
                    String currentActiveProfileId = facadeController.currentState().activePrinterId;
                    if (!eventTargetId.equals(currentActiveProfileId)) {
                        targetMatchesCurrent = false;
                    }
                }
                if (!targetMatchesCurrent) {
                    return Unit.INSTANCE;
                }
                if (!event.equals(NoneEvent.INSTANCE)) {
                    // Disconnect, offline and permission events share one rule. They reset the
                    // connection when currentState has no connectionRoute, its snapshot is not
                    // pending and its coordinated state is not a ConnectionEvent; otherwise they
                    // report the error. Both paths then refresh the connection.
                    if (event instanceof DisconnectEvent) {
                        if (facadeController.currentState().connectionRoute == null &&
                            !facadeController.currentState().snapshot.pending &&
                            !(facadeController.currentState()
                                .coordinatedConnectionState instanceof ConnectionEvent)) {
                            Connection.resetConnection(facadeController, null, 15);
                        } else {
                            facadeController.reportConnectionError(null);
                        }
                        facadeController.refreshConnection();
                    } else if (event instanceof ConnectionEvent) {
                        facadeController.connect(((ConnectionEvent) event).payload.address,
                            ((ConnectionEvent) event).payload.port,
                            ((ConnectionEvent) event).payload.secure);
                    } else if (event instanceof OfflineState) {
                        if (facadeController.currentState().connectionRoute == null &&
                            !facadeController.currentState().snapshot.pending &&
                            !(facadeController.currentState()
                                .coordinatedConnectionState instanceof ConnectionEvent)) {
                            Connection.resetConnection(facadeController, ((OfflineState) event).message, 14);
                        } else {
                            facadeController.reportConnectionError(((OfflineState) event).message);
                        }
                        facadeController.refreshConnection();
                    } else if (event instanceof PermissionRequiredEvent) {
                        if (facadeController.currentState().connectionRoute == null &&
                            !facadeController.currentState().snapshot.pending &&
                            !(facadeController.currentState()
                                .coordinatedConnectionState instanceof ConnectionEvent)) {
                            Connection.resetConnection(facadeController, "需要局域网权限", 14);
                        } else {
                            facadeController.reportConnectionError("需要局域网权限");
                        }
                        facadeController.refreshConnection();
                    } else {
                        // Any other event type throws RetryException, and finally still lowers
                        // depth.
                        throw new RetryException(0);
                    }
                }
                // This step runs for every event that passes the recheck, NoneEvent included.
                facadeController.applyUpdate(new DispatchFunction4(12, event));
            }
            finally {
                // Leaving the outermost batch puts back the state captured on entry
                facadeController.depth--;
                if (shouldRestoreSnapshot) {
                    PrinterSessionState stateSnapshot = facadeController.savedState;
                    // A null savedState throws here, and that exception replaces any exception
                    // already leaving the try block.
                    if (stateSnapshot == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    facadeController.savedState = null;
                    MutableStateFlow _stateFlow = facadeController.stateFlow;
                    Object oldValue;
                    // The loop repeats only if another writer changes the value between the read
                    // and the compare-and-set.
                    do {
                        oldValue = _stateFlow.getValue();
                        PrinterSessionState oldState = (PrinterSessionState) oldValue;
                    } while (!_stateFlow.compareAndSet(oldValue, stateSnapshot));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
