/*
 * A deferred action whose b() runs one of several behaviours chosen by variant, reading its inputs
 * from the four untyped slots first to fourth and casting them to whatever that behaviour expects.
 * The behaviours update Compose state holders, start activity-result launchers, edit preferences,
 * or work on shared objects under their locks. Variant 10 locks a grant authorizer's maps one
 * after the other, and variant 12 locks a connection while it saves and later restores its session
 * state. Every Throwable leaving b(), checked or not, is rethrown unchanged.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableDoubleState;
import android.content.Context;
import android.os.Build;

import java.text.DecimalFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Deferred action; {@code variant} selects which of the bundled behaviours runs.
 */
public final class StateTask implements AR {
    /**
     * Any value not named in a case, for example 21 or -1, falls to the default intersect
     * behaviour.
     */
    public final int variant;
    /**
     * The slots are typed Object; each case casts them, so a wrong type for the chosen variant
     * fails with ClassCastException only when b() runs.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Both five-argument constructors that take the int first share this shape; overload
     * resolution picks this one when only the last argument is statically a MutableState, which
     * lands in second, while the other two objects go to third and fourth.
     */
    public StateTask(int variant, Object first, Object third, Object fourth, MutableState second) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Chosen when the last two arguments are both MutableState: they fill second and third, and
     * the remaining object fills fourth.
     */
    public StateTask(int variant, Object first, Object fourth, MutableState second, MutableState third) {
        this.variant = variant;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Here the slots follow their names in order and variant comes last.
     */
    public StateTask(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object b() {
        try {
            // flag is the result of variants 10 and 11 and the outermost-reader marker in variant
            // 12. Every other variant returns Unit.INSTANCE.
            boolean flag = false;
            switch (this.variant) {
                case 0: {
                    // The three text values are read from second, third and fourth in that order
                    // and passed as one draft to first.
                    AiProviderDraft aiProviderDraft = new AiProviderDraft((String) ((MutableState) this.second).getValue(), (String) ((MutableState) this.third).getValue(), (String) ((MutableState) this.fourth).getValue());
                    ((BR) this.first).a(aiProviderDraft);
                    return Unit.INSTANCE;
                }
                case 20: {
                    UnknownAppApprovalState resumeMarker = UnknownAppApprovalState.INSTANCE;
                    ScopeMarker scopeMarker = (ScopeMarker) this.first;
                    boolean isResume = q00.n(scopeMarker, resumeMarker);
                    ModelSource modelSource = (ModelSource) this.second;
                    // A ready release and an opened installer both run the updater (the installer),
                    // and a pending unknown-apps approval resumes. Any other state starts the download.
                    if (isResume) {
                        // Each branch checks modelSource for null, so a missing source turns
                        // resume, install and start into no-ops.
                        if (modelSource != null) {
                            modelSource.resume();
                        }
                    } else if (q00.n(scopeMarker, CompletedState.INSTANCE)) {
                        if (modelSource != null) {
                            modelSource.updater.run();
                        }
                    } else if (q00.n(scopeMarker, InstallerOpenedState.INSTANCE)) {
                        if (modelSource != null) {
                            modelSource.updater.run();
                        }
                    } else {
                        DateTimeFormatter timeFormatter = DateFormats.timeFormatter;
                        // Below API 33 no runtime notification permission exists, so the download
                        // starts at once; from 33 on it starts only if the permission is held,
                        // otherwise the launcher asks for POST_NOTIFICATIONS and nothing starts on
                        // this call.
                        if (Build.VERSION.SDK_INT < 33 || PrinterUtils.hasNotificationPermission((Context) this.third)) {
                            if (modelSource != null) {
                                modelSource.start();
                            }
                        } else {
                            ((ManagedActivityResultLauncher) this.fourth).launch("android.permission.POST_NOTIFICATIONS");
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    GrantAuthorizer grantAuthorizer = (GrantAuthorizer) this.first;
                    String key = (String) this.second;
                    AgentSession agentSession = (AgentSession) this.third;
                    ArrayList removedKeys = (ArrayList) this.fourth;
                    LinkedHashMap pending = grantAuthorizer.pendingRequests;
                    check: {
                        synchronized (pending) {
                            // If a session is given and the pending request for key belongs to
                            // another session, or there is none, the break leaves flag false and
                            // nothing is removed or collected.
                            PendingGrant pendingGrant = (PendingGrant) grantAuthorizer.pendingRequests.get(key);
                            if (agentSession != null && (pendingGrant != null ? pendingGrant.session : null) != agentSession) {
                                break check;
                            }
                            // With no session given, the key is removed whether or not it was
                            // pending.
                            grantAuthorizer.pendingRequests.remove(key);
                        }
                        // The pending lock is released before the in-flight lock is taken, so the
                        // two are never held together.
                        synchronized (grantAuthorizer.inFlight) {
                            Map grants = grantAuthorizer.inFlight;
                            LinkedHashMap matching = new LinkedHashMap();
                            // Only keys are copied out: entries whose ownerId equals key are
                            // gathered and their keys appended to removedKeys, the in-flight map
                            // itself is left unchanged, and flag becomes true even when nothing
                            // matched.
                            for (Map.Entry entry : (Set<Map.Entry>) grants.entrySet()) {
                                if (q00.n(((GrantEntry) entry.getValue()).ownerId, key)) {
                                    matching.put(entry.getKey(), entry.getValue());
                                }
                            }
                            removedKeys.addAll(matching.keySet());
                            flag = true;
                        }
                    }
                    // Returned boxed as a Boolean.
                    return flag;
                }
                case 16: {
                    Number number = (Double) this.first;
                    // A null value throws instead of being skipped. The text in third is set only
                    // after setDoubleValue returns.
                    if (number == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    double doubleValue = number.doubleValue();
                    ((MutableDoubleState) this.fourth).setDoubleValue(doubleValue);
                    ((MutableState) this.second).setValue((String) this.third);
                    return Unit.INSTANCE;
                }
                case 5: {
                    ((MutableState) this.second).setValue((DashboardOperationContext) this.first);
                    ((MutableState) this.third).setValue((DashboardSize) this.fourth);
                    return Unit.INSTANCE;
                }
                case 8: {
                    SyncCallback syncCallback = (SyncCallback) this.fourth;
                    // A null reading throws rather than skipping. Its target is passed on boxed,
                    // as TaskRunner2's bed-heater case does.
                    if (syncCallback == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Integer index = syncCallback.target;
                    ((GR) this.first).h((String) this.second, (HeaterComponent) this.third, index);
                    return Unit.INSTANCE;
                }
                case 12: {
                    LogFile logFile = (LogFile) this.first;
                    Repository repository = (Repository) this.third;
                    ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.fourth;
                    MutableState state = (MutableState) this.second;
                    Connection connection = repository.connection;
                    DiagnosticLogSource authSnapshot;
                    // The outermost reader saves the session state and restores it once it is done.
                    synchronized (connection.lock) {
                        // With depth 0, flag becomes true and depth goes 0, 1, 0 around the read;
                        // with depth 1, flag stays false and depth goes 1, 2, 1 with no save or
                        // restore.
                        if (connection.depth == 0) {
                            flag = true;
                        }
                        if (flag) {
                            connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
                        }
                        connection.depth++;
                        try {
                            // currentState() is read twice, once for the printer id and once for
                            // the generation, both while the lock is held.
                            String id = connection.currentState().activePrinterId;
                            long timestamp = connection.currentState().operationGeneration;
                            authSnapshot = new DiagnosticLogSource(id, timestamp);
                        } catch (Throwable t) {
                            connection.depth--;
                            if (flag) {
                                PrinterSessionState savedState = connection.savedState;
                                if (savedState == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                connection.savedState = null;
                                MutableStateFlow stateFlow = connection.stateFlow;
                                Object current;
                                // The compare-and-set loop rereads the flow until it swaps in the
                                // saved state, overwriting any value written in the meantime.
                                do {
                                    current = stateFlow.getValue();
                                } while (!stateFlow.compareAndSet(current, savedState));
                            }
                            throw t;
                        }
                        connection.depth--;
                        if (flag) {
                            PrinterSessionState savedState = connection.savedState;
                            if (savedState == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            connection.savedState = null;
                            MutableStateFlow stateFlow = connection.stateFlow;
                            Object current;
                            do {
                                current = stateFlow.getValue();
                            } while (!stateFlow.compareAndSet(current, savedState));
                        }
                    }
                    PendingDiagnosticLogDownload pendingDiagnosticLogDownload = new PendingDiagnosticLogDownload(logFile, authSnapshot);
                    DecimalFormat decimalFormat = Formats.decimal;
                    // The pending download is stored in state before the launcher starts, and the
                    // log file's name is passed to the launcher as its input.
                    state.setValue(pendingDiagnosticLogDownload);
                    launcher.launch(logFile.name);
                    return Unit.INSTANCE;
                }
                case 19:
                    ((Repository) this.first).connection.updateConnection((String) this.second, (String) this.third, (String) this.fourth);
                    return Unit.INSTANCE;
                case 14: {
                    PrivacyNoticeStore privacyNoticeStore = (PrivacyNoticeStore) this.first;
                    AuthStateViewModel authStateViewModel = (AuthStateViewModel) this.third;
                    Context context = (Context) this.fourth;
                    MutableState state = (MutableState) this.second;
                    // apply() queues the preference write asynchronously, so the acknowledgement
                    // may not be on disk yet when the following steps run.
                    privacyNoticeStore.preferences.edit().putString("acknowledged_version", "privacy-notice-v3-formal").apply();
                    authStateViewModel.noticeAcknowledged = true;
                    authStateViewModel.connectionServer.refresh();
                    W61 holder = W61.af;
                    // The application context, not the given one, is passed on to holder.g.
                    Context applicationContext = context.getApplicationContext();
                    holder.g(applicationContext);
                    // Setting second to false comes last, after the acknowledgement has been
                    // stored and the server refreshed.
                    state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                case 1: case 2: case 3: case 4: case 6: case 7: case 9: case 11: case 13:
                case 15: case 17: case 18:
                    // The other kinds are in StateTask.2.java until the names they use are joined.
                    throw new UnsupportedOperationException("StateTask kind " + this.variant);
                default: {
                    ((MutableState) this.second).setValue(Boolean.TRUE);
                    Set set = CollectionsKt.intersect((TreeSet) this.first, (TreeSet) this.fourth);
                    ((MutableState) this.third).setValue(set);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The catch covers every case, letting case 12 rethrow its caught Throwable from a
            // method that declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
