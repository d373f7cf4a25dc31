/*
 * Coroutine body that turns on a one-time close request and notifies a listener. It acts only
 * while closeRequested is still false, and only when autoDismiss is set or the current section is
 * APPLICATION. Because the flag is set before refresh runs, repeated launches fire onDismiss at
 * most once while the flag stays true. invoke builds a fresh copy bound to the given continuation
 * and runs it straight through, because the body never suspends.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class DismissOnApplyEffect extends ArityLambda implements Function2<Object, Object, Object> {

    public final boolean autoDismiss;
    public final ModelSource onDismiss;
    public final MutableState closeRequested;
    public final MutableState mode;

    public DismissOnApplyEffect(boolean autoDismiss, ModelSource onDismiss, MutableState closeRequested, MutableState mode, Continuation continuation) {
        super(2, continuation);
        this.autoDismiss = autoDismiss;
        this.onDismiss = onDismiss;
        this.closeRequested = closeRequested;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance from create, carrying the same four captured values.
        DismissOnApplyEffect effect = (DismissOnApplyEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissOnApplyEffect(autoDismiss, onDismiss, closeRequested, mode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        DateTimeFormatter dateTimeFormatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
        // Example: with autoDismiss false, only the APPLICATION section triggers the close, and
        // any other section leaves both states untouched.
        if (!((Boolean) closeRequested.getValue()).booleanValue() && (autoDismiss || ((SettingsSection) mode.getValue()) == SettingsSection.APPLICATION)) {
            closeRequested.setValue(Boolean.TRUE);
            if (onDismiss != null) {
                onDismiss.refresh();
            }
        }
        return Unit.INSTANCE;
    }
}
