// The rest of class StateTask2: the kinds and constructors whose names are not joined yet. Each moves back
// into StateTask2.java once what it uses is in the build.
package app.core;

import android.content.ActivityNotFoundException;
import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Bundles several UI callbacks into one ValueProvider. A constructor records a numeric kind in
 * state and fills six untyped slots, and invoke() switches on that kind, casts the slots to what
 * that branch needs and acts on them. Most branches write Compose MutableState values and start
 * background work with Coroutines.launch on the stored CoroutineScope, handing the states to a
 * task object. Others update a callback holder, a macro step or stored printer endpoints. A slot's
 * type depends on the kind, so each constructor's argument order must match the casts in its
 * branch.
 */
public final class StateTask2 implements ValueProvider {

    /**
     * Kind 10: the branch saves an optional AgentEndpoint as the active printer's endpoint
     * override. It reads input as that endpoint, extra as the override store, source as the
     * printer UI state, handle as a MutableState and target as a ValueProvider.
     */
    public StateTask2(
            AgentEndpoint input,
            PrinterEndpointOverrideStore extra,
            SettingsPrinterUiState source,
            CoroutineScope scope,
            ValueProvider target,
            MutableState handle) {

        this.state = 10;
        this.input = input;
        this.extra = extra;
        this.source = source;
        this.scope = scope;
        this.target = target;
        this.handle = handle;
    }

    /**
     * Kind 8: the branch acts on the active printer's identity according to an emergency-stop
     * button mode held in extra. source and target become the ActionContext and MutexGate for the
     * launched task, and input receives the identity in one mode.
     */
    public StateTask2(
            EmergencyStopButtonMode extra,
            MutableState handle,
            CoroutineScope scope,
            ActionContext source,
            MutexGate target,
            MutableState input) {

        this.state = 8;
        this.extra = extra;
        this.handle = handle;
        this.scope = scope;
        this.source = source;
        this.target = target;
        this.input = input;
    }

    /**
     * Kind 4: the branch advances a macro step. Here scope holds a ValueProvider rather than a
     * CoroutineScope, extra holds a List, and handle must hold a MacroStepState.
     */
    public StateTask2(
            ValueProvider scope,
            List extra,
            MutableState handle,
            ProviderHost source,
            ConfigMarker target,
            MutableState input) {

        this.state = 4;
        this.scope = scope;
        this.extra = extra;
        this.handle = handle;
        this.source = source;
        this.target = target;
        this.input = input;
    }

    @Override
    public Object invoke() {
        
        // Only kind 4 sets this; it chooses between the PARAMETERS and COMMAND steps.
        boolean condition;
        Unit result = Unit.INSTANCE;

        // An unexpected kind falls to the default branch rather than throwing, so a wrong code
        // there casts slots as SelectionUpdate inputs.
        switch (this.state) {

            case 1: {
                
                // The branch moves the camera only when an owner session exists. The two resets
                // after the if run either way, so the dialog state is cleared even with no
                // session.
                ControlSession owner =
                        (ControlSession) scope;

                if (owner != null) {

                    String name =
                            (String) ((MutableState) handle)
                                    .getValue();

                    app.core.OptionalName selected =
                            (app.core.OptionalName) source;

                    // A null source just means the move command gets no pending target name.
                    String pendingTargetName =
                            selected != null
                                    ? selected.name
                                    : null;

                    CameraControlState sourceState =
                            (CameraControlState) target;

                    boolean ready;

                    ProfileInstallerUtils.checkNotNullParameter(
                            name,
                            "name"
                    );

                    ControlTarget sourceTarget =
                            sourceState.target;

                    // The move is allowed only when the stored target is non-null and equals the
                    // target currently published in the owner's state flow. A target that has
                    // since changed makes this false and nothing moves.
                    ready =
                            sourceTarget != null
                                    && ProfileInstallerUtils.safeEquals(
                                            ((CameraControlState)
                                                ((MutableStateFlow)
                                                        ((StateHolder9)
                                                                owner.holder)
                                                            .stateRef
                                                ).getValue()
                                            ).target,
                                            sourceTarget
                                    );

                    if (ready) {

                        CameraController cameraController =
                                (CameraController) owner.controller;

                        // Calling getClass() on a null controller throws NullPointerException, so
                        // a missing controller fails here before a command is built.
                        cameraController.getClass();

                        MoveCommand moveCommand =
                        new MoveCommand(
                                pendingTargetName,
                                cameraController,
                                name,
                                null
                        );

                        CameraController.startMove(
                                cameraController,
                                moveCommand,
                                1
                        );
                    }
                }

                ((MutableState) input)
                        .setValue(Boolean.FALSE);

                ((MutableState) extra)
                        .setValue(null);

                
                return result;
            }

            case 3: {
                
                MutableState state1 =
                        (MutableState) handle;

                // The flag is set to true before the task is launched, so it is already set while
                // the task runs.
                state1.setValue(Boolean.TRUE);

                String value =
                        (String) target;

                MutableState state2 =
                        (MutableState) extra;

                PrinterController controller =
                        (PrinterController) source;

                MutableState state3 =
                        (MutableState) input;

                ClearOnMatchTask task =
                new ClearOnMatchTask(
                        controller,
                        value,
                        state3,
                        state2,
                        state1,
                        null
                );

                // The task gets all three states. Its effect on them happens inside
                // ClearOnMatchTask, not here.
                Coroutines.launch(
                        (CoroutineScope) scope,
                        null,
                        null,
                        task,
                        3
                );
                return result;
            }

            case 4: {
                
                MutableState state =
                        (MutableState) handle;

                // The current step decides what happens. For example, ordinal 2 with a non-empty
                // list gives PARAMETERS, with an empty list COMMAND, and ordinal 1 always gives
                // COMMAND.
                switch (
                        ((MacroStepState)
                                state.getValue()).ordinal()) {

                    // Ordinal 0 only delegates to the stored provider and returns, leaving the
                    // host, input and step untouched.
                    case 0:
                        ((ValueProvider) scope)
                                .invoke();
                        return result;

                    case 1:
                        condition = false;
                        break;

                    case 2:
                        condition =
                                !((List) extra)
                                        .isEmpty();
                        break;

                    default:
                        // Any ordinal beyond 2 is rejected by throwing instead of picking a step.
                        throw new RetryException(0);
                }

                MacroStepState stepState =
                        condition
                                ? MacroStepState.PARAMETERS
                                : MacroStepState.COMMAND;

                ProviderHost providerHost =
                        (ProviderHost) source;

                ConfigMarker configMarker =
                        (ConfigMarker) target;

                MutableState state2 =
                        (MutableState) input;

                // The host is configured before input is cleared and the new step is written.
                MacroCommandPanel.configureHost(
                        providerHost,
                        configMarker
                );

                state2.setValue(
                        Boolean.FALSE
                );

                state.setValue(
                        stepState
                );

                
                return result;
            }

            case 5: {
                
                ManagedActivityResultLauncher launcher =
                        (ManagedActivityResultLauncher) source;

                MutableState state =
                        (MutableState) handle;

                // Any earlier message is cleared before a new pick starts.
                state.setValue(null);

                PrinterHeroImageOperationContext operationContext =
                        (PrinterHeroImageOperationContext) scope;

                MutableLongState profileState =
                        (MutableLongState) target;

                // The generation and profile id are stored before launching, so the failure path
                // can compare what it resolves from them with the context of this attempt.
                profileState.setLongValue(
                        operationContext.profileSelectionGeneration
                );

                MutableState state2 =
                        (MutableState) input;

                state2.setValue(
                        operationContext.profileId
                );

                try {

                    launcher.launch(
                            PickerRequests
                                    .createPickImageIntent()
                    );

                } catch (ActivityNotFoundException e) {

                    // The rollback runs only if the picker cannot be found. The selection is
                    // cleared only when it still resolves to this attempt's context, so a newer
                    // attempt is not undone.
                    PrinterHeroImageOperationContext current =
                    ComposeHelpers.resolveTarget(
                            state2,
                            profileState
                    );

                    if (ProfileInstallerUtils.safeEquals(
                            current,
                            operationContext
                    )) {

                        state2.setValue(
                                null
                        );
                    }

                    // The error text ("cannot open the system photo picker") is shown only if the
                    // operation held in extra is still this one.
                    if (ProfileInstallerUtils.safeEquals(
                            (PrinterHeroImageOperationContext)
                                    ((MutableState) extra)
                                            .getValue(),
                            operationContext
                    )) {

                        state.setValue(
                                "无法打开系统照片选择器"
                        );
                    }
                }

                
                return result;
            }

            case 6: {
                
                PrinterHeroImageOperationContext operationContext =
                        (PrinterHeroImageOperationContext) source;

                MutableState state1 =
                        (MutableState) handle;

                // The message is cleared and the chosen context published before the sync task
                // starts, so the task starts from that state.
                state1.setValue(null);

                MutableState state2 =
                        (MutableState) input;

                state2.setValue(operationContext);

                MutableState state3 =
                        (MutableState) extra;

                ComposeContentAction action =
                        (ComposeContentAction) target;

                StateSyncSuspend task =
                new StateSyncSuspend(
                        action,
                        operationContext,
                        state3,
                        state1,
                        state2,
                        null
                );

                Coroutines.launch(
                        (CoroutineScope) scope,
                        null,
                        null,
                        task,
                        3
                );
                return result;
            }

            case 8: {
                
                MutableState<AppShellPrinterUiState> state =
                        (MutableState<AppShellPrinterUiState>) handle;

                // Both fields are read through separate getValue() calls on the same state.
                PrinterIdentity identity =
                new PrinterIdentity(
                        state.getValue().activePrinterId,
                        state.getValue().activePrinterName
                );

                Object strategy = extra;

                switch (
                    ((EmergencyStopButtonMode)
                                strategy).ordinal()) {

                    // Mode 0 applies the identity in the background through ApplyIdentityTask with
                    // the gate.
                    case 0: {
                        
                        MutexGate gate =
                                (MutexGate) target;

                        ActionContext action =
                                (ActionContext) source;

                        ApplyIdentityTask task =
                        new ApplyIdentityTask(
                                action,
                                identity,
                                gate,
                                null
                        );

                        Coroutines.launch(
                                (CoroutineScope) scope,
                                null,
                                null,
                                task,
                                3
                        );
                        break;
                    }

                    // Mode 1 only stores the identity in input, for example for later
                    // confirmation, and mode 2 does nothing.
                    case 1: {
                        
                        ((MutableState) input)
                                .setValue(identity);
                        break;
                    }

                    case 2:
                        break;

                    default:
                        throw new RetryException(0);
                }

                return result;
            }

            case 9: {
                
                CallbackHolder holder =
                        (CallbackHolder) scope;

                Callback2 previous =
                        holder.callback;

                Callback2 callback =
                        (Callback2) input;

                boolean callbackChanged;

                // Callbacks are compared by reference, so an equal but distinct instance still
                // counts as changed.
                if (previous != callback) {

                    holder.callback = callback;
                    callbackChanged = true;

                } else {

                    callbackChanged = false;
                }

                String key =
                        (String) extra;

                // changed ends true when the key differs; otherwise it takes callbackChanged. For
                // example, same key and same callback gives false, so no re-registration happens.
                boolean changed = true;

                if (!ProfileInstallerUtils.safeEquals(
                        holder.key,
                        key
                )) {

                    holder.key = key;

                } else {

                    changed = callbackChanged;
                }

                // Kind, value and inputs are overwritten every time, whether or not anything
                // counted as changed.
                holder.kind = (CallbackKind) handle;
                holder.value = source;
                holder.inputs = (Object[]) target;

                CallbackEntry entry =
                        holder.entry;

                // An outdated entry is dropped and registered again.
                if (entry != null && changed) {

                    ((StateHolder7) entry).unregister();
                    // The entry is cleared before register() is called, and nothing is registered
                    // when there was no entry to begin with.
                    holder.entry = null;
                    holder.register();
                }

                return result;
            }

            case 10: {
                
                AgentEndpoint pending =
                        (AgentEndpoint) input;

                // With no pending endpoint nothing is stored or launched.
                if (pending != null) {

                    String profileId =
                            ((SettingsPrinterUiState)
                                    source).activePrinterId;

                    String endpoint =
                            pending.buildUrl();

                    PrinterEndpointOverrideStore store =
                            (PrinterEndpointOverrideStore)
                                    extra;

                    // getClass() throws NullPointerException if extra is null, before the store is
                    // used.
                    store.getClass();

                    // profileId and endpoint are passed to a non-null check before the update is
                    // built.
                    ProfileInstallerUtils.checkNotNullParameter(
                            profileId,
                            "profileId"
                    );

                    ProfileInstallerUtils.checkNotNullParameter(
                            endpoint,
                            "endpoint"
                    );

                    StoreAction update =
                    new StoreAction(
                            store,
                            profileId,
                            endpoint,
                            2
                    );

                    // The override is written through the store's own storage and key. The
                    // EndpointCoroutine is launched afterwards with the same store.
                    store.storage.update(
                            store.storageKey,
                            update
                    );

                    MutableState state =
                            (MutableState) handle;

                    ValueProvider provider =
                            (ValueProvider) target;

                    EndpointCoroutine endpointTask =
                    new EndpointCoroutine(
                            store,
                            provider,
                            state,
                            null
                    );

                    Coroutines.launch(
                            (CoroutineScope) scope,
                            null,
                            null,
                            endpointTask,
                            3
                    );
                }

                return result;
            }

            case 11: {
                
                ValueProvider provider =
                        (ValueProvider) target;

                PrinterSession session =
                        (PrinterSession) extra;

                SelectableItem item =
                        (SelectableItem) source;

                MutableState state =
                        (MutableState) handle;

                DecimalFormat format =
                        ComposeWidgets.decimalFormat;

                // The text in handle is parsed into a weight that may be null.
                Double parsed =
                        app.core.NumberParser
                                .parse(
                                        (String) state.getValue()
                                );

                // This keeps only finite, non-negative numbers. Infinity fails because its
                // absolute value exceeds Double.MAX_VALUE, NaN fails because every comparison with
                // it is false, -0.5 fails the second check and 0.0 passes.
                boolean finiteAndNonNegative =
                        parsed != null
                                && Math.abs(
                                        parsed.doubleValue()
                                   ) <= Double.MAX_VALUE
                                   && parsed.doubleValue() >= 0.0d;

                if (!finiteAndNonNegative) {

                    parsed = null;
                }

                MutableState inputState =
                        (MutableState) input;

                if (parsed == null) {

                    // An invalid weight puts an error message ("please enter a valid gross
                    // weight") into input and launches nothing.
                    inputState.setValue(
                            "请输入有效的毛重"
                    );

                } else {

                    // The input state goes to the task, so it can report results to the same place
                    // that shows errors.
                    WeightUpdate task =
                    new WeightUpdate(
                            session,
                            item,
                            parsed,
                            provider,
                            inputState,
                            null
                    );

                    Coroutines.launch(
                            (CoroutineScope) scope,
                            null,
                            null,
                            task,
                            3
                    );
                }

                return result;
            }

            default: {
                
                ValueProvider provider =
                        (ValueProvider) target;

                PrinterSession session =
                        (PrinterSession) source;

                SelectableItem item =
                        (SelectableItem) input;

                // extra must hold an Integer here, since the cast fails for any other type.
                Integer target1 =
                        (Integer) extra;

                MutableState state =
                        (MutableState) handle;

                SelectionUpdate task =
                new SelectionUpdate(
                        item,
                        target1,
                        session,
                        provider,
                        state,
                        null
                );

                // Unlike kind 11, no validation happens before launch. The selection update goes
                // straight to the coroutine.
                Coroutines.launch(
                        (CoroutineScope) scope,
                        null,
                        null,
                        task,
                        3
                );
                return result;
            }
        }
    }
}
