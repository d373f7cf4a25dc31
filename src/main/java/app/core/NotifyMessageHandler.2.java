// The rest of class NotifyMessageHandler: the kinds whose names are not joined yet. Each moves back into
// NotifyMessageHandler.java once what it uses is in the build.
package app.core;

import kotlin.coroutines.Continuation;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import okhttp3.Request;

/**
 * Routes suspending three-argument calls to the object in receiver according to kind, casting both
 * the arguments and the receiver to the types that kind expects. A call whose kind does not match
 * its receiver fails with ClassCastException.
 */
public abstract class NotifyMessageHandler {
    /**
     * The arguments are the connection generation as a Number, the parsed JsonNotification and the
     * caller's Continuation. The result is Unit, or COROUTINE_SUSPENDED when a suspending helper
     * suspends. Methods not listed here are ignored.
     */
    private final Object handleNotification(Object obj, Object obj2, Object obj3) {
        long generationId = ((Number) obj).longValue();
        JsonNotification json = (JsonNotification) obj2;
        Continuation cont5 = (Continuation) obj3;
        Unit unit = Unit.INSTANCE;
        Connection connection = (Connection) this.receiver;
        // Several notifications carry nothing to read here. They only queue a GenerationTask for
        // this generation through runForGeneration, with the task kind chosen by the group the
        // method falls in.
        switch (json.method) {
            case "notify_service_state_changed":
            case "notify_cpu_throttled":
            case "notify_update_refreshed":
            case "notify_update_response":
                connection.runForGeneration(generationId, new GenerationTask(connection, 4));
                return unit;
            case "notify_announcement_wake":
            case "notify_announcement_dismissed":
            case "notify_announcement_update":
                connection.runForGeneration(generationId, new GenerationTask(connection, 3));
                return unit;
            case "notify_history_changed":
                connection.runForGeneration(generationId, new GenerationTask(connection, 1));
                return unit;
            case "notify_gcode_response": {
                // A null result means the params held no response to track, so the notification is
                // dropped.
                GcodeResponse gcodeMsg = SnakeDeviceTranscoder.getTrackedItem(json.params);
                if (gcodeMsg == null) {
                    return unit;
                }
                Double d = gcodeMsg.temperature;
                double temperature2;
                if (d != null) {
                    // Math.abs(x) <= Double.MAX_VALUE is false for NaN and both infinities. A
                    // non-finite temperature is therefore handled like a missing one. For example,
                    // NaN is replaced by the value from connection.fallbackProvider, while 210.5
                    // is kept.
                    if (!(Math.abs(d.doubleValue()) <= Double.MAX_VALUE)) {
                        d = null;
                    }
                    if (d != null) {
                        temperature2 = d;
                    } else {
                        temperature2 = ((Number) connection.fallbackProvider.invoke()).doubleValue();
                    }
                } else {
                    temperature2 = ((Number) connection.fallbackProvider.invoke()).doubleValue();
                }
                // The stored response is a copy carrying the resolved temperature, which is always
                // finite unless the fallback provider returns a non-finite value.
                GcodeResponse updated = GcodeResponse.copy$default(gcodeMsg, Double.valueOf(temperature2), 0L, 13);
                // Nesting is counted in depth under lock. Only the outermost entry records the
                // stateFlow value in savedState, so nested entries share that one snapshot.
                synchronized (connection.lock) {
                    boolean outermost = connection.depth == 0;
                    if (outermost) {
                        connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
                    }
                    connection.depth++;
                    try {
                        // Work is applied only while the state's operationGeneration still equals
                        // this notification's generation. A notification from an earlier
                        // generation changes nothing.
                        if (connection.currentState().operationGeneration == generationId) {
                            if (connection.bufferingResponses) {
                                // While responses are being buffered, only the newest 200 are
                                // kept. With 200 already buffered, adding one drops the oldest.
                                connection.bufferedResponses = ListUtils.takeLast(200, ListUtils.plus(connection.bufferedResponses, updated));
                            } else {
                                connection.setGcodeResponses(PrinterStateUtils.appendResponse(connection.currentState().gcodeResponses, updated));
                            }
                        }
                    } finally {
                        // This runs even when the body throws, so depth always returns to its
                        // value on entry. Only the outermost exit writes back the recorded state
                        // and clears savedState.
                        connection.depth--;
                        if (outermost) {
                            PrinterSessionState saved = connection.savedState;
                            if (saved == null) {
                                // If savedState is null at the outermost exit, an exception is
                                // thrown instead of writing null into the flow.
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            connection.savedState = null;
                            SharedMutableStateFlow flow = connection.stateFlow;
                            Object current;
                            // The flow is reread and compareAndSet is retried until it succeeds,
                            // so the recorded state is written even if another thread changes the
                            // flow in between.
                            do {
                                current = flow.getValue();
                            } while (!flow.compareAndSet(current, saved));
                        }
                    }
                    return unit;
                }
            }
            case "notify_filelist_changed": {
                // When handleFileList suspends, its COROUTINE_SUSPENDED marker must be returned
                // unchanged so the caller suspends too. Any other result is replaced by Unit.
                Object nextEpoch = connection.handleFileList(generationId, json.params, cont5);
                if (nextEpoch == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return nextEpoch;
                }
                return unit;
            }
            case "notify_active_spool_set": {
                JSONObject activeSpoolObj = json.params.optJSONObject(0);
                SpoolSelection selection;
                // The selection is read only from a first param that is a JSON object with a
                // spool_id key. An explicit JSON null gives SpoolSelection(null). A string such as
                // "3" is not a Number, so it gives no selection.
                if (activeSpoolObj != null && activeSpoolObj.has("spool_id")) {
                    Object param = activeSpoolObj.opt("spool_id");
                    if (Intrinsics.areEqual(param, JSONObject.NULL)) {
                        selection = new SpoolSelection(null);
                    } else {
                        Number number;
                        if (param instanceof Number) {
                            number = (Number) param;
                        } else {
                            number = null;
                        }
                        if (number != null) {
                            double value = number.doubleValue();
                            // Only whole numbers in 1..Integer.MAX_VALUE are valid spool ids.
                            if (!Double.isInfinite(value) && !Double.isNaN(value)
                                    && !(value <= 0.0) && !(value > 2.147483647E09)
                                    && value % 1.0 == 0.0) {
                                // The range check above guarantees the int cast cannot overflow.
                                // For example, 3.0 becomes 3, while 2.5, 0 and -1 fall through to
                                // null.
                                selection = new SpoolSelection((int) value);
                            } else {
                                selection = null;
                            }
                        } else {
                            selection = null;
                        }
                    }
                } else {
                    selection = null;
                }
                // A null selection means spool_id was missing or unusable, and the notification is
                // dropped. This differs from SpoolSelection(null), which does reach the state
                // update with a null id.
                if (selection == null) {
                    return unit;
                }
                synchronized (connection.lock) {
                    boolean outermost = connection.depth == 0;
                    if (outermost) {
                        connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
                    }
                    connection.depth++;
                    try {
                        if (connection.currentState().operationGeneration == generationId) {
                            Integer spoolId = selection.spoolId;
                            // The new spool id, possibly null, is applied through updateState as a
                            // StateTransform, inside the same depth bracket as the other handlers.
                            connection.updateState(new StateTransform(15, spoolId));
                        }
                    } finally {
                        connection.depth--;
                        if (outermost) {
                            PrinterSessionState saved = connection.savedState;
                            if (saved == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            connection.savedState = null;
                            SharedMutableStateFlow flow = connection.stateFlow;
                            Object current;
                            do {
                                current = flow.getValue();
                            } while (!flow.compareAndSet(current, saved));
                        }
                    }
                    return unit;
                }
            }
            case "notify_spoolman_status_changed": {
                JSONObject statusObj = json.params.optJSONObject(0);
                Object connectedValue;
                if (statusObj != null) {
                    connectedValue = statusObj.opt("spoolman_connected");
                } else {
                    connectedValue = null;
                }
                Boolean boolean10;
                // Only a real JSON boolean counts. A string "true", a missing key or a missing
                // status object leaves the state untouched.
                if (connectedValue instanceof Boolean) {
                    boolean10 = (Boolean) connectedValue;
                } else {
                    boolean10 = null;
                }
                if (boolean10 != null) {
                    boolean nextValue = boolean10;
                    boolean reconnect = false;
                    In pendingTask;
                    synchronized (connection.lock) {
                        boolean outermost = connection.depth == 0;
                        if (outermost) {
                            connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
                        }
                        connection.depth++;
                        try {
                            // For a stale generation, neither the state nor spoolmanTask is
                            // touched, and no task is cancelled.
                            if (connection.currentState().operationGeneration != generationId) {
                                pendingTask = null;
                            } else {
                                if (nextValue) {
                                    pendingTask = null;
                                } else {
                                    // On a report of false, the running Spoolman task is taken and
                                    // cleared under the lock, and spoolmanGeneration is
                                    // incremented. The task itself is cancelled only after the
                                    // lock is released.
                                    pendingTask = connection.spoolmanTask;
                                    connection.spoolmanTask = null;
                                    connection.spoolmanGeneration += 1L;
                                }
                                List defaults = PrinterStateUtils.defaults;
                                // A reconnect is requested only on a change to connected from a
                                // state whose spoolmanConnected is not TRUE. For example, null to
                                // true or false to true triggers it, but true to true does not.
                                if (json.method.equals("notify_spoolman_status_changed") && nextValue
                                        && !Intrinsics.areEqual(connection.currentState().spoolmanConnected, Boolean.TRUE)) {
                                    reconnect = true;
                                }
                                // The reported boolean is written into the state whichever way it
                                // went.
                                connection.updateState(new BooleanStateTransform(boolean10, 1));
                            }
                        } finally {
                            connection.depth--;
                            if (outermost) {
                                PrinterSessionState saved = connection.savedState;
                                if (saved == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                connection.savedState = null;
                                SharedMutableStateFlow flow = connection.stateFlow;
                                Object current;
                                do {
                                    current = flow.getValue();
                                } while (!flow.compareAndSet(current, saved));
                            }
                        }
                    }
                    if (pendingTask != null) {
                        // Cancellation happens outside the synchronized block, so the task's
                        // cancellation runs without the connection lock held.
                        pendingTask.cancel(null);
                    }
                    if (reconnect) {
                        // advanceAndReconcile runs only after the state update and the
                        // cancellation. Its suspension marker is passed through, and a completed
                        // run returns Unit.
                        Object running5 = connection.advanceAndReconcile(generationId, cont5);
                        if (running5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return running5;
                        }
                        return Unit.INSTANCE;
                    }
                }
                return unit;
            }
            case "notify_job_queue_changed":
                connection.runForGeneration(generationId, new GenerationTask(connection, 2));
                return unit;
            default:
                return unit;
        }
    }

    /**
     * Kinds 1 to 3 forward the arguments, unchanged apart from unboxing, to a backend or discovery
     * suspend function on the receiver and return its result directly, including any suspension
     * marker. Every other kind is taken as a status message for a Connection.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 1: {
                HeaterComponent heater = (HeaterComponent) obj;
                // The temperature arrives boxed, and intValue drops any fraction. For example,
                // 215.7 is sent as 215.
                int temperature = ((Number) obj2).intValue();
                Continuation cont2 = (Continuation) obj3;
                return ((PrintController) this.receiver).backend.setHeaterTemperature(heater, temperature, cont2);
            }
            case 2: {
                String printerId = (String) obj;
                ScanRequest scanRequest = (ScanRequest) obj2;
                Continuation cont3 = (Continuation) obj3;
                return ((HybridPrintManager) this.receiver).discovery.refresh(printerId, scanRequest, cont3);
            }
            case 3: {
                List homeAxes = (List) obj;
                int maxDistance = ((Number) obj2).intValue();
                Continuation cont4 = (Continuation) obj3;
                return ((HybridPrintManager) this.receiver).discovery.process(homeAxes, maxDistance, cont4);
            }
            default: {
                // This branch takes the generation, a StatusMessage and the continuation in that
                // order, mirroring handleNotification's first argument.
                long generation = ((Number) obj).longValue();
                StatusMessage statusMsg = (StatusMessage) obj2;
                Continuation cont6 = (Continuation) obj3;
                return ((Connection) this.receiver).handleStatusMessage(generation, statusMsg, cont6);
            }
        }
    }
}
