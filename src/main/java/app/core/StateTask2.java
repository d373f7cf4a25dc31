/*
 * Packs up to six captured values and an integer kind into a ValueProvider whose invoke runs one
 * UI action. Each constructor stores its arguments into the generic fields: six fix the kind
 * themselves (0, 2, 3, 5, 6, 12) and two take it as a parameter. invoke switches on the kind,
 * casts the fields back to the types that branch expects, does its work and returns Unit.INSTANCE.
 * Kinds 0, 2 and 7 have branches, and every other kind throws UnsupportedOperationException naming
 * the kind.
 */
package app.core;

import android.content.ActivityNotFoundException;
import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.runtime.MutableState;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MutableLongState;

/**
 * Deferred action whose behaviour is selected by {@code state}; the six
 * captured values are interpreted differently by each branch.
 */
public final class StateTask2 implements ValueProvider {
    
    /**
     * Selects the branch in invoke, and since it is final one instance always performs the same
     * action.
     */
    public final int state;

    /**
     * Generic slots whose meaning depends on the kind; each branch casts them back, so a value of
     * the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object scope;
    public final Object source;
    public final Object target;
    public final Object handle;
    public final Object input;
    public final Object extra;

    /**
     * Takes the kind explicitly, mapping arguments to fields in the order scope, handle, input,
     * extra, source, target.
     */
    public StateTask2(
            Object scope,
            Object handle,
            Object input,
            Object extra,
            Object source,
            Object target,
            int state) {
        
        this.state = state;
        this.scope = scope;
        this.source = source;
        this.target = target;
        this.handle = handle;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Also takes the kind explicitly, but source and target come second and third, and the three
     * MutableState arguments fill handle, input and extra.
     */
    public StateTask2(
            Object scope,
            Object source,
            Object target,
            MutableState handle,
            MutableState input,
            MutableState extra,
            int state) {

        this.state = state;
        this.scope = scope;
        this.source = source;
        this.target = target;
        this.handle = handle;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Fixes kind 3 and keeps the printer controller in source and the string in target.
     */
    public StateTask2(
            CoroutineScope scope,
            MutableState handle,
            PrinterController source,
            String target,
            MutableState input,
            MutableState extra) {

        this.state = 3;
        this.scope = scope;
        this.handle = handle;
        this.source = source;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Fixes kind 0, the branch that starts the SafetyActivityLoader, with the manager in target
     * and the last state in source.
     */
    public StateTask2(
            CoroutineScope scope,
            MutableState handle,
            MutableState input,
            MutableState extra,
            CloudSessionManager target,
            MutableState source) {

        this.state = 0;
        this.scope = scope;
        this.handle = handle;
        this.input = input;
        this.extra = extra;
        this.target = target;
        this.source = source;
    }

    /**
     * Fixes kind 12 and keeps the selected item in input and the integer in extra.
     */
    public StateTask2(
            CoroutineScope scope,
            SelectableItem input,
            Integer extra,
            PrinterSession source,
            ValueProvider target,
            MutableState handle) {

        this.state = 12;
        this.scope = scope;
        this.input = input;
        this.extra = extra;
        this.source = source;
        this.target = target;
        this.handle = handle;
    }

    /**
     * Fixes kind 6 with the operation context in source and the content action in target.
     */
    public StateTask2(
            PrinterHeroImageOperationContext source,
            CoroutineScope scope,
            MutableState handle,
            MutableState input,
            ComposeContentAction target,
            MutableState extra) {

        this.state = 6;
        this.source = source;
        this.scope = scope;
        this.handle = handle;
        this.input = input;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind 2, the discovery-reset branch, with the webcam in scope and the counter in
     * target.
     */
    public StateTask2(
            PrinterWebcam scope,
            Counter2 target,
            MutableState handle,
            MutableState input,
            MutableState extra,
            MutableState source) {

        this.state = 2;
        this.scope = scope;
        this.target = target;
        this.handle = handle;
        this.input = input;
        this.extra = extra;
        this.source = source;
    }

    /**
     * Fixes kind 5 with the launcher in source and the long state in target.
     */
    public StateTask2(
            PrinterHeroImageOperationContext scope,
            ManagedActivityResultLauncher source,
            MutableState handle,
            MutableLongState target,
            MutableState input,
            MutableState extra) {

        this.state = 5;
        this.scope = scope;
        this.source = source;
        this.handle = handle;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Runs the action for the current kind, and each handled branch returns the shared
     * Unit.INSTANCE held in result.
     */
    @Override
    public Object invoke() {
        
        boolean condition;
        Unit result = Unit.INSTANCE;

        switch (this.state) {

            case 0: {
                
                CloudSessionManager manager =
                        (CloudSessionManager) target;

                MutableState state1 =
                        (MutableState) source;

                MutableState state2 =
                        (MutableState) handle;

                MutableState state3 =
                        (MutableState) input;

                MutableState state4 =
                        (MutableState) extra;

                // The loader's arguments run in a different order from the fields: handle, input
                // and extra come before source, with null in the second slot.
                SafetyActivityLoader task =
                new SafetyActivityLoader(
                        manager,
                        null,
                        state2,
                        state3,
                        state4,
                        state1
                );

                // Hands the loader to the scope as a coroutine and returns at once without waiting
                // for it; the two nulls and the final 3 are passed as given.
                Coroutines.launch(
                        (CoroutineScope) scope,
                        null,
                        null,
                        task,
                        3
                );

                
                return result;
            }

            case 2: {
                
                Counter2 counter =
                        (Counter2) target;

                MutableState state1 =
                        (MutableState) handle;

                MutableState state2 =
                        (MutableState) input;

                MutableState state3 =
                        (MutableState) extra;

                PrinterWebcam webcam =
                        (PrinterWebcam) scope;

                MutableState state4 =
                        (MutableState) source;

                PrintDeckHelpers.resetDiscovery(
                        counter,
                        state1,
                        state2,
                        state3,
                        state4
                );

                // Runs after the reset, so whatever the reset call may have put in extra, the
                // webcam is the value left there.
                state3.setValue(webcam);

                
                return result;
            }

            case 7: {
                
                MutableState state1 =
                        (MutableState) handle;

                // Cleared first, so handle reads false even if a later step in this branch throws.
                state1.setValue(Boolean.FALSE);

                // A non-string value in input fails here with ClassCastException, while null
                // passes through into the transfer.
                String value =
                        (String)
                                ((MutableState) input)
                                        .getValue();

                PrinterOperationContext context =
                        ((FilesUiState) source)
                                .toSummary();

                StateHolderWrapper holder =
                        (StateHolderWrapper) scope;

                // Combines the holder from scope, the input string and the summary of the files
                // state; the transfer is stored in extra before the launcher starts with the
                // application/octet-stream type.
                PendingFileTransfer transfer =
                new PendingFileTransfer(
                        holder,
                        value,
                        context
                );

                ((MutableState) extra)
                        .setValue(transfer);

                ((ManagedActivityResultLauncher) target)
                        .launch(
                                "application/octet-stream"
                        );

                return result;
            }

            // Kinds without a branch, including 3, 5, 6 and 12 from the fixed-kind constructors,
            // throw with the kind number in the message.
            case 1: case 3: case 4: case 5: case 6: case 8: case 9: case 10: case 11: default:
                // These kinds are in StateTask2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("StateTask2 kind " + this.state);
        }
    }
}
