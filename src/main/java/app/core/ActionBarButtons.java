package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Composable content that emits the cancel and save buttons of an action bar.
 */
public final class ActionBarButtons implements ComposeContentAction {

    public final ValueProvider label;
    public final boolean isEnabled;
    public final ComposeContentAction cancelContent;
    public final MutableState sessionState;
    public final String title;
    public final boolean saveEnabled;
    public final boolean isDirty;
    public final boolean canSave;

    public ActionBarButtons(ValueProvider functionProvider, boolean z, 
               ComposeContentAction composableLambdaImpl, 
               MutableState mutableState, String str, boolean z2, boolean z3, boolean z4) {
        this.label = functionProvider;
        this.isEnabled = z;
        this.cancelContent = composableLambdaImpl;
        this.sessionState = mutableState;
        this.title = str;
        this.saveEnabled = z2;
        this.isDirty = z3;
        this.canSave = z4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2 and the composer allows skipping.
        // Otherwise both buttons are emitted.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            boolean z = this.isEnabled;
            boolean z2 = !z;
            ButtonStyle ghostStyle = ButtonStyle.GHOST;
            ComposeComponents.ActionButton("\u53d6\u6d88", this.label, null, z2, ghostStyle, false, composer, 24582, 36);
            composer.startReplaceGroup(1014480082);
            ComposeContentAction cancelAction = this.cancelContent;
            boolean templateLiteral = composer.changed(cancelAction);
            MutableState sessionState = this.sessionState;
            // The non-short-circuit | makes every changed() call run on each pass. Each compared
            // value is then recorded even when an earlier one already changed.
            boolean templateLiteral2 = templateLiteral | composer.changed(sessionState);
            String title = this.title;
            boolean templateLiteral3 = templateLiteral2 | composer.changed(title);
            Object rememberedValue = composer.rememberedValue();
            Object empty = DefaultLayoutSpec.DEFAULT;
            // Rebuilds the click handler on first composition, when the slot holds DEFAULT. It
            // also rebuilds when cancelContent, sessionState or title changed.
            if (templateLiteral3 || rememberedValue == empty) {
                rememberedValue = new ValueUpdater(cancelAction, title, sessionState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            ValueProvider asValueProvider = (ValueProvider) rememberedValue;
            composer.end(false);
            // Save is enabled only when saveEnabled, isDirty and canSave all hold and isEnabled is
            // false. The first button is likewise enabled only when isEnabled is false.
            ComposeComponents.ActionButton("\u4fdd\u5b58", asValueProvider, null, this.saveEnabled && this.isDirty && this.canSave && !z, null, this.isEnabled, composer, 6, 20);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
