/*
 * Composable lambda body for one selectable row. It remembers a layout config, a typography that
 * depends on selection, a Boolean selection node and two callbacks in the composer's slots, then
 * passes them to Coroutines.ToggleRow together with a retained content lambda. Remembered values
 * are read by position, so the six rememberedValue/updateRememberedValue pairs must keep this
 * order on every run. The Boolean node is created once, but its value is written on every
 * composition so it follows targetState.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposableBlock extends LambdaBase implements BiCallback {
    public final ForwardingStateProvider $onClick;
    public final ColorScheme $colors;
    public final ComposableContent2 $modifier;
    public final ViewState $scope;
    public final Object $selectedId;
    /**
     * Maps onClick to an AnimationConfig. It is called once for the remembered config and again
     * each time the unselected typography is rebuilt.
     */
    public final Callback $layoutSpec;

    public ComposableBlock(ViewState viewState, Object obj, Callback callback, ForwardingStateProvider forwardingStateProvider, ColorScheme colorScheme, ComposableContent2 composableContent2) {
        super(2);
        this.$scope = viewState;
        this.$selectedId = obj;
        this.$layoutSpec = callback;
        this.$onClick = forwardingStateProvider;
        this.$colors = colorScheme;
        this.$modifier = composableContent2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        int intValue = ((Number) obj2).intValue();
        // The low bit and the (changed & 3) != 2 test decide whether this group runs. When it does
        // not, the composer skips to the group end and nothing below is recomputed.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            Callback layoutSpec = this.$layoutSpec;
            ForwardingStateProvider onClick = this.$onClick;
            // Remembered with no key, so a new layoutSpec or onClick in later compositions does
            // not replace this config.
            if (objRememberedValue == empty) {
                objRememberedValue = (AnimationConfig) layoutSpec.invoke(onClick);
                composer.updateRememberedValue(objRememberedValue);
            }
            AnimationConfig config = (AnimationConfig) objRememberedValue;
            ViewState viewState = this.$scope;
            Object current = viewState.getTransition().getCurrentState();
            Object selectedId = this.$selectedId;
            // Keyed on whether the transition's current state equals selectedId, so the typography
            // is rebuilt only when that comparison flips. When selected it uses
            // Typography.selected; otherwise layoutSpec is called again for its selected field.
            boolean zChanged = composer.changed(Intrinsics.areEqual(current, selectedId));
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = Intrinsics.areEqual(viewState.getTransition().getCurrentState(), selectedId) ? Typography.selected : ((AnimationConfig) layoutSpec.invoke(onClick)).selected;
                composer.updateRememberedValue(objRememberedValue2);
            }
            Typography typography = (Typography) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            MutableState targetState = viewState.targetState;
            // Created once from the equality with targetState; the setValue call further down
            // keeps it current afterwards.
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new BooleanState(Intrinsics.areEqual(selectedId, targetState.getValue()));
                composer.updateRememberedValue(objRememberedValue3);
            }
            BooleanState booleanState = (BooleanState) objRememberedValue3;
            Shape2 shape = config.animationSpec;
            Modifier identity = Modifier.Companion;
            boolean zChanged2 = composer.changedInstance(config);
            Object objRememberedValue4 = composer.rememberedValue();
            // Rebuilt only when a different config instance arrives.
            if (zChanged2 || objRememberedValue4 == empty) {
                objRememberedValue4 = new FlagSetter(0, config);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Modifier modifierApplyPointerFilter = CommonUtilsKt.applyPointerFilter(identity, (BodyContent) objRememberedValue4);
            boolean zAreEqual = Intrinsics.areEqual(selectedId, targetState.getValue());
            // Written on every composition, even right after creation, so the modifier chain
            // always sees the latest selection.
            booleanState.state.setValue(zAreEqual);
            Modifier modifierThen = modifierApplyPointerFilter.then(booleanState);
            boolean zChanged3 = composer.changedInstance(selectedId);
            Object objRememberedValue5 = composer.rememberedValue();
            // Rebuilt only for a different selectedId instance, so the row keeps one select
            // callback per id.
            if (zChanged3 || objRememberedValue5 == empty) {
                objRememberedValue5 = new io.sentry.android.replay.o(8, selectedId);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Callback selectCallback = (Callback) objRememberedValue5;
            boolean zChanged4 = composer.changedObject(typography);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue6 == empty) {
                objRememberedValue6 = new DispatchFunction3(1, typography);
                composer.updateRememberedValue(objRememberedValue6);
            }
            // The content lambda goes through rememberRetainedHandle, so it is kept across
            // compositions rather than rebuilt on each run.
            Coroutines.ToggleRow(viewState, selectCallback, modifierThen, shape, typography, (BiCallback) objRememberedValue6, CommonUtilsKt.rememberRetainedHandle(-143346359, new AnimatedVisibilityLambda(this.$colors, selectedId, onClick, this.$modifier, 0), composer), composer, 12582912);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
