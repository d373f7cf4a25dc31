/*
 * Runs one of several small action bodies, chosen by the index given at construction, over three
 * untyped slots. Each case casts the slots to the types it needs, so a slot's meaning depends
 * entirely on the index. Most cases update Compose MutableState values or call stored functions.
 * Index 11 batches a card-preference change under the connection lock and publishes the resulting
 * state. Index 21 stops network service discovery and releases a held resource, and index 28
 * returns a Boolean freshness check. The other cases return Unit.
 */
package app.core;

import android.net.nsd.NsdManager;
import android.util.Log;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Ref;

/* Several small lambda bodies, selected by index. */
public final class TaskRunner2 implements ClearCallback {
    /**
     * Selects the case that invoke runs; a value outside the listed cases falls to the default
     * branch.
     */
    public final int index;
    /**
     * The three slots hold whatever the chosen case casts them to; the same slot is a controller
     * in one case and a function in another.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in parameter order as first, second and third.
     */
    public TaskRunner2(Object obj, Object obj2, Object obj3, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // The leading argument is not stored.
    public TaskRunner2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.index = i;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * The function goes into third and obj2 into second, so the fields are not filled in parameter
     * order.
     */
    public TaskRunner2(Object obj, Function1 function1, Object obj2, int i) {
        this.index = i;
        this.first = obj;
        this.third = function1;
        this.second = obj2;
    }

    /**
     * The function goes into third, obj into first and the state into second.
     */
    public TaskRunner2(Function1 function1, Object obj, MutableState state, int i) {
        this.index = i;
        this.third = function1;
        this.first = obj;
        this.second = state;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        switch (this.index) {
            // Clears the cards of the given printer under the repository lock, then resets the UI
            // state after the lock is released.
            case 11:
                PrinterController printerController = (PrinterController) this.first;
                String str6 = (String) this.second;
                MutableState mutableState = (MutableState) this.third;
                Connection gcodeRepository = printerController.store;
                DashboardOperationContext settingsKey = printerController.getPrinter(6);
                Object obj = gcodeRepository.lock;
                boolean cleared = false;
                synchronized (obj) {
                    // Nested calls only raise the depth. Only the outermost call snapshots the
                    // flow value into savedState and later publishes it.
                    boolean z2 = gcodeRepository.depth == 0;
                    if (z2) {
                        gcodeRepository.savedState = (PrinterSessionState) gcodeRepository.stateFlow.getValue();
                    }
                    gcodeRepository.depth++;
                    try {
                        // The printer counts as cleared only if it has a session, its preferences
                        // are unlocked, and the given id matches the active printer. This holds
                        // even when there were no cards to remove.
                        if (gcodeRepository.hasSession(settingsKey)) {
                            ControlCardPreferences preferences = gcodeRepository.getControlState(settingsKey.scope);
                            if (!preferences.locked && str6.equals(gcodeRepository.currentState().activePrinterId)) {
                                // There are entries if the top-level card list is non-empty or any
                                // profile holds a card. For example, an empty list plus one
                                // profile with two cards still counts.
                                boolean hasEntries = !preferences.cards.isEmpty();
                                if (!hasEntries) {
                                    Iterable iterable = (Iterable) preferences.cardProfiles.values();
                                    if (!(iterable instanceof Collection && ((Collection) iterable).isEmpty())) {
                                        for (Object profile : iterable) {
                                            if (!((CardProfile) profile).cards.isEmpty()) {
                                                hasEntries = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (hasEntries) {
                                    Iterable iterable2 = preferences.cards;
                                    // A LinkedHashSet keeps card order and drops duplicate kinds.
                                    Collection collection = new LinkedHashSet();
                                    for (Object card : iterable2) {
                                        collection.add(((Card) card).kind);
                                    }
                                    // Kinds of removed cards are added to the hidden set after the
                                    // existing hidden entries. For example, hidden {C} with card
                                    // kinds [A, B, A] becomes {C, A, B}.
                                    LinkedHashSet set = new LinkedHashSet(preferences.hiddenCards);
                                    set.addAll(collection);
                                    List emptyMarker = java.util.Collections.emptyList();
                                    Map map = preferences.cardProfiles;
                                    // A LinkedHashMap keeps the profile order while every
                                    // profile's items are replaced with the empty list.
                                    Map linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(map.size()));
                                    for (Object mapEntry : map.entrySet()) {
                                        Map.Entry entry = (Map.Entry) mapEntry;
                                        linkedHashMap.put(entry.getKey(), CardProfile.withItems(emptyMarker, (CardProfile) entry.getValue()));
                                    }
                                    // Commits a copy with the flag turned off, the merged hidden
                                    // set, an empty card list and the emptied profiles. The other
                                    // fields are passed as null or taken from the given number.
                                    gcodeRepository.commitState(settingsKey, ControlCardPreferences.copy(preferences, false, set, null, null, null, null, null, emptyMarker, linkedHashMap, 637));
                                }
                                cleared = true;
                            }
                        }
                    } finally {
                        // The finally block keeps depth balanced when the body throws, so a failed
                        // update still publishes at the outermost level.
                        gcodeRepository.depth--;
                        // the outermost batch publishes the collected state
                        if (z2) {
                            PrinterSessionState pending = gcodeRepository.savedState;
                            // The outermost call relies on savedState being set when it began; a
                            // null here throws instead of publishing.
                            if (pending == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            gcodeRepository.savedState = null;
                            MutableStateFlow stateFlow = gcodeRepository.stateFlow;
                            Object current;
                            // The compare-and-set loop retries until the saved state replaces
                            // whatever value the flow holds at that moment.
                            do {
                                current = stateFlow.getValue();
                            } while (!stateFlow.compareAndSet(current, pending));
                        }
                    }
                }
                // The state is reset outside the synchronized block, so no UI write happens while
                // the lock is held.
                if (cleared) {
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
            // Removes the instance named by the target's card name, then clears the state held in
            // third.
            case 12:
                PrinterController printerController2 = (PrinterController) this.first;
                String str7 = ((NozzleTarget) this.second).cardName;
                printerController2.removeInstance(str7);
                ((MutableState) this.third).setValue(null);
                return Unit.INSTANCE;
            // A custom macro card runs the no-argument function in second. Any other kind is
            // passed with a null second argument to the two-argument function in third.
            case 13:
                CardKind cardKind = (CardKind) this.first;
                if (cardKind == CardKind.CUSTOM_MACRO) {
                    ((Function0) this.second).invoke();
                } else {
                    ((Function2) this.third).invoke(cardKind, null);
                }
                return Unit.INSTANCE;
            // Clears the state in first and sets the flag in second to false before calling h on
            // the counter in third with g() plus one.
            case 3:
                ((MutableState) this.first).setValue(null);
                ((MutableState) this.second).setValue(Boolean.FALSE);
                Um0 counter = (Um0) this.third;
                counter.h(counter.g() + 1);
                return Unit.INSTANCE;
            // Hides the flag in second before passing the string in first to the callback in
            // third.
            case 4:
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((Function1) this.third).invoke((String) this.first);
                return Unit.INSTANCE;
            // With a non-null session and target, starts the request only when the q00.n check on
            // the session's current target passes. The case returns true in every path.
            case 6:
                ControlSession stateHolder7 = (ControlSession) this.first;
                if (stateHolder7 != null) {
                    RequestInfo requestInfo = (RequestInfo) this.second;
                    ControlTarget controlTarget = (ControlTarget) this.third;
                    if (controlTarget != null && q00.n(((CameraControlState) ((MutableStateFlow) ((StateHolder9) stateHolder7.holder).state).getValue()).target, controlTarget)) {
                        ((CameraController) stateHolder7.controller).startRequest(requestInfo, false);
                    }
                }
                return Boolean.TRUE;
            // Passes the agent's id to the callback before clearing the selection state.
            case 15:
                String str8 = ((AgentConfig) this.first).id;
                ((Function1) this.third).invoke(str8);
                ((MutableState) this.second).setValue(null);
                return Unit.INSTANCE;
            // Runs the no-argument function first, then passes the agent's id to the callback in
            // third.
            case 16:
                ((Function0) this.first).invoke();
                String str9 = ((AgentConfig) this.second).id;
                ((Function1) this.third).invoke(str9);
                return Unit.INSTANCE;
            // Runs the no-argument function first, then passes the agent held in second to the
            // callback in third.
            case 17:
                ((Function0) this.first).invoke();
                ((Function1) this.third).invoke((CloudPrinterAgent) this.second);
                return Unit.INSTANCE;
            // A missing callback state in third throws before the three-argument function is
            // called with a fixed label, the component and the state's target.
            case 18:
                SyncCallback heaterState = (SyncCallback) this.third;
                if (heaterState == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                ((Function3) this.first).invoke("热床", (HeaterComponent) this.second, heaterState.target);
                return Unit.INSTANCE;
            // Moves the camera to the preset's token only when the session exists and the q00.n
            // check on the session's current target passes for the given state's target.
            case 7:
                ControlSession stateHolder72 = (ControlSession) this.first;
                if (stateHolder72 != null) {
                    String str2 = ((PtzPreset) this.second).token;
                    ControlTarget controlTarget2 = ((CameraControlState) this.third).target;
                    if (controlTarget2 != null && q00.n(((CameraControlState) ((MutableStateFlow) ((StateHolder9) stateHolder72.holder).state).getValue()).target, controlTarget2)) {
                        CameraController cameraController = (CameraController) stateHolder72.controller;
                        CameraController.startMove(cameraController, new PresetCommandCoroutine(cameraController, str2, null, 1), 2);
                    }
                }
                return Unit.INSTANCE;
            // Adds one to the counter, clears the state in second and calls h on third with g()
            // plus one.
            case 9:
                ((Counter) this.first).value += 1L;
                ((MutableState) this.second).setValue(null);
                Um0 version = (Um0) this.third;
                version.h(version.g() + 1);
                return Unit.INSTANCE;
            // Stopping discovery and closing the resource are tried separately, so a failure in
            // the first still lets the second run. Each failure is logged as a warning rather than
            // thrown.
            case 21:
                NsdManager nsdManager = (NsdManager) this.first;
                NsdManager.DiscoveryListener agentDiscoveryListener = (NsdManager.DiscoveryListener) this.second;
                Unit unit = Unit.INSTANCE;
                Object stopResult;
                try {
                    nsdManager.stopServiceDiscovery(agentDiscoveryListener);
                    stopResult = unit;
                } catch (Throwable stopFailure) {
                    // A thrown failure is wrapped by aE0.h and read back through
                    // Result2.exceptionOrNull, so only a failure reaches the warning log.
                    stopResult = aE0.h(stopFailure);
                }
                Throwable stopError = Result2.exceptionOrNull(stopResult);
                if (stopError != null) {
                    Log.w("PrintDeck/AgentDiscovery", "Failed to stop mDNS discovery", stopError);
                }
                AutoCloseable autoCloseable = (AutoCloseable) this.third;
                Object closeResult = null;
                // A null resource in third is skipped; closeResult stays null, and no warning is
                // logged for it.
                if (autoCloseable != null) {
                    try {
                        autoCloseable.close();
                        closeResult = unit;
                    } catch (Throwable closeFailure) {
                        closeResult = aE0.h(closeFailure);
                    }
                }
                Throwable releaseError = Result2.exceptionOrNull(closeResult);
                if (releaseError != null) {
                    Log.w("PrintDeck/AgentDiscovery", "Failed to release Wi-Fi multicast lock", releaseError);
                }
                Log.d("PrintDeck/AgentDiscovery", "Wi-Fi multicast lock released");
                return unit;
            // Returns true only if the view model is active and the scope's generation equals the
            // view model's. The session must also be non-null, pass the q00.n user-id check, and
            // have a generation equal to the scope's session epoch.
            case 28:
                AuthStateViewModel authStateViewModel = (AuthStateViewModel) this.second;
                long generation = authStateViewModel.generation;
                SessionSnapshot session = ((CloudSessionManager) this.third).currentAuthorization();
                boolean active = authStateViewModel.isActive();
                CloudPrinterRefreshScope scope = (CloudPrinterRefreshScope) this.first;
                if (active) {
                    if (scope.generation == generation && q00.n(session != null ? session.userId : null, scope.userId) && session != null) {
                        if (session.generation == scope.sessionEpoch) {
                            i = 1;
                        }
                    }
                }
                return i != 0;
            // Invoking any of these indices throws UnsupportedOperationException with the index in
            // the message.
            case 0: case 1: case 2: case 5: case 8: case 10: case 14: case 19: case 20: case 22: case 23: case 24:
            case 25: case 26: case 27:
                // These kinds are in TaskRunner2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("TaskRunner2 kind " + this.index);
            // Any other index reads the editor's value from the web view and delivers it to a
            // callback built over the two states.
            default:
                MutableState editorState = (MutableState) this.second;
                MutableState resultState = (MutableState) this.third;
                WebViewStateUpdater callback = new WebViewStateUpdater(editorState, resultState, 5);
                EditorThemeBridge editorBridge = (EditorThemeBridge) this.first;
                OfflineWebView webView = editorBridge.webView;
                // A missing web view or one whose lifecycle is inactive gets the callback with
                // null at once, so the callback runs on every path.
                if (webView != null) {
                    if (!webView.getOfflineLifecycle$app_release().isActive()) {
                        webView = null;
                    }
                    if (webView != null) {
                        webView.evaluateJavascript("window.PrintDeckEditor?.getValue?.()", new JsonStringCallback(editorBridge, webView, callback));
                    } else {
                        callback.invoke(null);
                    }
                } else {
                    callback.invoke(null);
                }
                return Unit.INSTANCE;
        }
    }
}
