/*
 * Coroutine body that removes one external camera, matched by uid, from the camera list of the
 * context's profile and persists the result. All work runs under the connection's lock. The change
 * is applied only when the connection is active for the given context. It is refused when
 * connection.result holds a failure, so saved camera data that could not be decrypted is not
 * overwritten. A depth counter lets nested calls share one saved state, and the outermost call
 * writes that state back into the state flow whether the removal succeeds or throws.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result.Failure;

public final class CameraRemover extends ArityLambda implements ComposeContentAction {
    public final CameraOperationContext context;
    public final PrinterWebcam request;
    public final Repository store;

    public CameraRemover(Repository store, CameraOperationContext context, PrinterWebcam request, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.context = context;
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CameraRemover remover = (CameraRemover) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here never suspends, so its return value is ignored and Unit is returned
        // directly.
        remover.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CameraOperationContext context = this.context;
        PrinterWebcam request = this.request;
        // The new instance shares store, context and request; the scope argument is not kept.
        return new CameraRemover(store, context, request, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Repository store = this.store;
        CameraOperationContext context = this.context;
        String uid = request.uid;
        store.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Connection connection = store.connection;
        // Every read and write of the connection's depth, saved state, profile map and state flow
        // here happens under this lock.
        synchronized (connection.lock) {
            // Only the outermost call saves the state and writes it back at the end.
            int outermost;
            if (connection.depth == 0) {
                outermost = 1;
            } else {
                outermost = 0;
            }
            if (outermost != 0) {
                connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
            }
            // Incremented before the work and decremented on both exits, so depth returns to its
            // earlier value even when the body throws.
            connection.depth++;
            try {
                // When the connection is not active for this context nothing is changed, but the
                // save and write-back of the state still run.
                if (connection.isActiveFor(context)) {
                    if (connection.result instanceof Failure) {
                        throw new IllegalStateException("摄像头配置无法解密，未覆盖已保存的数据");
                    }
                    Map profilesById = connection.profilesById;
                    String profileId = context.profileId;
                    Iterable existing = (List) profilesById.get(profileId);
                    // A profile with no list yet counts as empty, so the removal stores an empty
                    // list for it.
                    Iterable current = existing == null ? EmptyList.INSTANCE : existing;
                    ArrayList remaining = new ArrayList();
                    for (Object profile : current) {
                        Object typed;
                        Object kept = typed = profile;
                        // Keeps every camera whose uid differs. All entries with the matching uid
                        // are dropped, and an unknown uid leaves the list as it was.
                        if (!Intrinsics.areEqual(((ExternalCameraConfig) typed).uid, uid)) {
                            remaining.add(kept);
                        }
                    }
                    // Builds a new map with this profile's entry replaced. Storage is written
                    // before profilesById is reassigned, so a failed save leaves the in-memory map
                    // unchanged.
                    Map updated = MapUtils.plus(profilesById, new Pair2(profileId, remaining));
                    connection.storage.saveCameraProfiles(updated);
                    connection.profilesById = updated;
                    connection.publish(connection.currentState().webcams);
                }
            } catch (Throwable e) {
                connection.depth--;
                if (outermost != 0) {
                    PrinterSessionState previous = connection.savedState;
                    // At the outermost level a saved state must exist; if it is missing, an
                    // IllegalArgumentException is thrown in place of the original error.
                    if (previous == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    connection.savedState = null;
                    MutableStateFlow state = connection.stateFlow;
                    Object expected;
                    // Retries the compare-and-set until the saved state replaces whatever value is
                    // current.
                    do {
                        Object value;
                        expected = value = state.getValue();
                        PrinterSessionState snapshot = (PrinterSessionState) value;
                    } while (!state.compareAndSet(expected, previous));
                }
                // The original error is rethrown only after depth and state have been restored.
                throw e;
            }
            connection.depth--;
            if (outermost != 0) {
                PrinterSessionState previous = connection.savedState;
                if (previous == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                connection.savedState = null;
                MutableStateFlow state = connection.stateFlow;
                Object expected;
                do {
                    Object value;
                    expected = value = state.getValue();
                    PrinterSessionState snapshot = (PrinterSessionState) value;
                } while (!state.compareAndSet(expected, previous));
            }
        }
        return Unit.INSTANCE;
    }
}
