// The rest of class StateTask: the case blocks whose names are not joined yet. Each moves back into StateTask.java
// once what it uses is in the build.
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;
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

/**
 * Deferred action; {@code variant} selects which of the bundled behaviours runs.
 */
public final class StateTask implements AR {
    /**
     * variant picks the case block that b runs, and the four slots hold that case's inputs. Each
     * case casts its slots to the types it needs, so a StateTask built with mismatched slot types
     * fails with ClassCastException only when b runs.
     */
    public final int variant;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Arguments come in the order first, third, fourth, second, with second typed as a
     * MutableState. The variant number leads here, unlike in the third constructor.
     */
    public StateTask(int variant, Object first, Object third, Object fourth, MutableState second) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Arguments come in the order first, fourth, second, third, with both second and third typed
     * as MutableState, as case 17 reads them.
     */
    public StateTask(int variant, Object first, Object fourth, MutableState second, MutableState third) {
        this.variant = variant;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Slots come in their plain order with variant last. All three constructors fill the same five
     * fields, so the choice between them only sets the argument order.
     */
    public StateTask(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Runs the block chosen by variant and returns its result. Any throwable from a block leaves
     * through sneakyThrow unchanged, so checked exceptions escape without a throws clause.
     */
    @Override
    public final Object b() {
        try {
            // flag is the result of variants 10 and 11 and the outermost-reader marker in variant
            // 12. Every other variant returns Unit.INSTANCE.
            boolean flag = false;
            switch (this.variant) {
                // Builds an ActionLaunchTask from the action (third), input (fourth) and state
                // (second) and hands it, with the scope in first, to RM.F. b returns Unit right
                // after that hand-off.
                case 1: {
                    ActionInput actionInput = (ActionInput) this.fourth;
                    MutableState state = (MutableState) this.second;
                    FR action = (FR) this.third;
                    ActionLaunchTask task = new ActionLaunchTask(action, actionInput, state, null);
                    RM.F((CoroutineScope) this.first, null, null, task, 3);
                    return Unit.INSTANCE;
                }
                // The camera command is sent only when a session is present and the target check
                // passes. The state in second is set to null on every path, including a null
                // session or a failed check.
                case 2: {
                    ControlSession stateHolder7 = (ControlSession) this.first;
                    if (stateHolder7 != null) {
                        String text = ((SelectedText) this.third).text;
                        ControlTarget controlTarget = ((CameraControlState) this.fourth).target;
                        // A null target in fourth skips the send. Otherwise q00.n is asked about
                        // the session holder's current CameraControlState target, read through
                        // StateHolder9's MutableStateFlow, and the target given here.
                        if (controlTarget != null && q00.n(((CameraControlState) ((MutableStateFlow) ((StateHolder9) stateHolder7.holder).state).getValue()).target, controlTarget)) {
                            CameraController cameraController = (CameraController) stateHolder7.controller;
                            CameraController.launch(cameraController, new CameraCommandTask(cameraController, text, null, 2), 1);
                        }
                    }
                    ((MutableState) this.second).setValue(null);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Runs the group with swapped composer state and restores the previous state on every path.
                    go scope = (go) this.second;
                    nO0 table = (nO0) this.third;
                    fg0 group = (fg0) this.fourth;
                    UiComposer composer = UiComposer.of(this.first);
                    Jv tracker = composer.am;
                    go previousScope = tracker.b;
                    nO0 previousTable;
                    int[] previousOffsets;
                    Mg0 previousMap;
                    Throwable failure;
                    Throwable innerFailure;
                    // Failures after the table swap break out of this labelled block. The code
                    // after it puts back the saved table, offsets and map, then the scope, and
                    // rethrows.
                    restore: {
                        boolean previousFlag;
                        try {
                            // The scope is swapped first and restored last. Every path, including
                            // a failure while saving the old values, therefore resets tracker.b.
                            tracker.b = scope;
                            previousTable = composer.ag;
                            previousOffsets = composer.o;
                            previousMap = composer.v;
                            // Offsets and map start out null while the group runs. The saved ones
                            // are put back on both success and failure.
                            composer.o = null;
                            composer.v = null;
                            try {
                                composer.ag = table;
                                previousFlag = tracker.e;
                            } catch (Throwable t) {
                                innerFailure = t;
                                break restore;
                            }
                        } catch (Throwable t) {
                            failure = t;
                            tracker.b = previousScope;
                            throw failure;
                        }
                        try {
                            // tracker.e is held false while ai runs. It is restored to its saved
                            // value before the table fields, even when ai throws.
                            tracker.e = false;
                            composer.ai(group.a, group.g, group.b, true);
                        } catch (Throwable t) {
                            try {
                                tracker.e = previousFlag;
                                throw t;
                            } catch (Throwable t2) {
                                innerFailure = t2;
                                break restore;
                            }
                        }
                        try {
                            tracker.e = previousFlag;
                        } catch (Throwable t) {
                            innerFailure = t;
                            break restore;
                        }
                        try {
                            composer.ag = previousTable;
                            composer.o = previousOffsets;
                            composer.v = previousMap;
                        } catch (Throwable t) {
                            failure = t;
                            tracker.b = previousScope;
                            throw failure;
                        }
                        tracker.b = previousScope;
                        return Unit.INSTANCE;
                    }
                    try {
                        composer.ag = previousTable;
                        composer.o = previousOffsets;
                        composer.v = previousMap;
                        throw innerFailure;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    tracker.b = previousScope;
                    throw failure;
                }
                case 4: {
                    // Writes the selection from first into second, then the label of the ui state
                    // in fourth into third, in that order.
                    int initFlag = ControlScreens.initFlag;
                    ((MutableState) this.second).setValue((ControlSelection) this.first);
                    String label = ((ControlUiState) this.fourth).label;
                    ((MutableState) this.third).setValue(label);
                    return Unit.INSTANCE;
                }
                // Follows case 1: an OptionLaunchTask over the option set (third), request state
                // (fourth) and state (second) goes to RM.F with the scope in first.
                case 6: {
                    RequestState requestState = (RequestState) this.fourth;
                    MutableState state = (MutableState) this.second;
                    OptionSet optionSet = (OptionSet) this.third;
                    OptionLaunchTask task = new OptionLaunchTask(optionSet, requestState, state, null);
                    RM.F((CoroutineScope) this.first, null, null, task, 3);
                    return Unit.INSTANCE;
                }
                // second is cleared before i is called on first with the item (third) and text
                // (fourth). The state is therefore already null if that call throws.
                case 7: {
                    ((MutableState) this.second).setValue(null);
                    ((FR) this.first).i((ItemRef) this.third, (String) this.fourth);
                    return Unit.INSTANCE;
                }
                // A new start (first) or end (third), compared with equals, replaces g, h and k,
                // sets the parent's b state to true and resets l and m. The same pair again
                // changes nothing; for example, start 0 and end 100 given twice builds hV0 only
                // once.
                case 9: {
                    aZ animation = (aZ) this.second;
                    Number previousStart = animation.g;
                    Number start = (Number) this.first;
                    boolean sameStart = start.equals(previousStart);
                    Number end = (Number) this.third;
                    if (!sameStart || !end.equals(animation.h)) {
                        animation.g = start;
                        animation.h = end;
                        ZY spec = (ZY) this.fourth;
                        f11 converter = animation.i;
                        animation.k = new hV0(spec, converter, start, end, null);
                        dZ parent = animation.o;
                        parent.b.setValue(Boolean.TRUE);
                        animation.l = false;
                        animation.m = true;
                    }
                    return Unit.INSTANCE;
                }
                // Returns true only if three checks pass under the owner's lock. The generation
                // must equal the long in versionRef.i, the client must be this very
                // MoonrakerClient instance (==), and the target must have no key or q00.n must
                // accept the owner's key and the target's. For example, generation 5 against a ref
                // holding 4 gives false.
                case 11: {
                    HeaterOwner heaterOwner = (HeaterOwner) this.first;
                    T01 versionRef = (T01) this.second;
                    MoonrakerClient moonrakerClient = (MoonrakerClient) this.third;
                    ClientTarget clientTarget = (ClientTarget) this.fourth;
                    // Holding the owner's monitor lets the three checks see the generation, client
                    // and key together.
                    synchronized (heaterOwner) {
                        if (heaterOwner.generation == ((Number) versionRef.i).longValue() && heaterOwner.client == moonrakerClient && (clientTarget.key() == null || q00.n(heaterOwner.clientKey, clientTarget.key()))) {
                            flag = true;
                        }
                    }
                    return flag;
                }
                // Like cases 1 and 6: a SettingsSaveTask over the ui state (third), repository
                // (fourth) and state (second) goes to RM.F with the scope in first.
                case 13: {
                    Repository repository = (Repository) this.fourth;
                    MutableState state = (MutableState) this.second;
                    SettingsPrinterUiState uiState = (SettingsPrinterUiState) this.third;
                    SettingsSaveTask task = new SettingsSaveTask(uiState, repository, state, null);
                    RM.F((CoroutineScope) this.first, null, null, task, 3);
                    return Unit.INSTANCE;
                }
                // Every call completes the holder with the value in third. Only the first call,
                // the one that flips the AtomicBoolean from false to true, also closes the socket,
                // with the WebSocket normal-closure code 1000. A null socket reference skips the
                // close.
                case 15: {
                    boolean firstClose = ((AtomicBoolean) this.first).compareAndSet(false, true);
                    Object value = this.third;
                    ConnectionHolder connectionHolder = (ConnectionHolder) this.second;
                    if (firstClose) {
                        ConnectionHolders.complete(connectionHolder, value);
                        I41 webSocket = (I41) ((AtomicReference) this.fourth).get();
                        if (webSocket != null) {
                            ((BB0) webSocket).c(1000, "realtime stream closed");
                        }
                    } else {
                        ConnectionHolders.complete(connectionHolder, value);
                    }
                    return Unit.INSTANCE;
                }
                // Passes both states and the repository in fourth to a SettingsSyncTask, then
                // hands the task to RM.F with the scope in first.
                case 17: {
                    MutableState firstState = (MutableState) this.second;
                    MutableState secondState = (MutableState) this.third;
                    Repository repository = (Repository) this.fourth;
                    SettingsSyncTask task = new SettingsSyncTask(null, firstState, secondState, repository);
                    RM.F((CoroutineScope) this.first, null, null, task, 3);
                    return Unit.INSTANCE;
                }
                // Writes the FilterState's three states in the fixed order current, entries,
                // extras. They are separate writes, one per state.
                case 18: {
                    FilterState filterState = (FilterState) this.first;
                    filterState.current.setValue((FilterMode) this.second);
                    filterState.entries.setValue((List) this.third);
                    filterState.extras.setValue((List) this.fourth);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is neither wrapped nor changed, so callers catch the same type a block
            // threw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T never fails at run time. At the call in b, T is inferred as
        // RuntimeException, and the declared return type only lets the caller write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
