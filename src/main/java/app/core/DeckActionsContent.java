// The file-details card's actions in the compact layout (DeckContent draws it in ComposeComponents.FillWidthContainer):
// the wide row's three buttons as the compact layout's ComposeComponents.ActionButton, sharing a full-width row:
// delete (through the same remembered ActionClickHandler, labelled as LeftActionContent labels it), add to queue
// (only when showPrimary) and print, which shows the busy flag as its loading state. Print and queue are off while
// the delete waits for confirmation; everything is off while disconnected or busy.
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

public final class DeckActionsContent implements FR {
    public final MutableState deckState;
    public final AR onExtraAction;
    public final boolean enabled;
    public final boolean inProgress;
    public final boolean showPrimary;
    public final AR onPrimaryAction;
    public final AR onToggleAction;

    public DeckActionsContent(MutableState deckState, AR onExtraAction, boolean enabled, boolean inProgress, boolean showPrimary, AR onPrimaryAction, AR onToggleAction) {
        this.deckState = deckState;
        this.onExtraAction = onExtraAction;
        this.enabled = enabled;
        this.inProgress = inProgress;
        this.showPrimary = showPrimary;
        this.onPrimaryAction = onPrimaryAction;
        this.onToggleAction = onToggleAction;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState deckState = this.deckState;
        AR onExtraAction = this.onExtraAction;
        composer.startReplaceGroup(-1290148337);
        boolean zChanged = composer.changed(deckState) | composer.changed(onExtraAction);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new ActionClickHandler(onExtraAction, deckState, 0);
            composer.updateRememberedValue(objRememberedValue);
        }
        AR onDelete = (AR) objRememberedValue;
        composer.endGroup(false);
        boolean confirming = WorkbenchComposablesKt.readFlag(deckState);
        boolean actionsEnabled = this.enabled && !this.inProgress;
        Modifier modifierFillWidth = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F);
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.g(10), W61.s, composer, 6);
        int keyHash = Long.hashCode(composer.at);
        CompositionLocalMap localMap = composer.m();
        Modifier rowModifier = p00.au(composer, modifierFillWidth);
        kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
        composer.J();
        if (composer.as) {
            composer.l(constructor);
        } else {
            composer.T();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        zF0.l(rowPolicy, composer, setMeasurePolicy);
        Function2 setLocalScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        zF0.l(localMap, composer, setLocalScope);
        Outlines.updateCompositeKeyHash(keyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, PrinterDefaults.defaultTypography);
        zF0.l(rowModifier, composer, ComposeUiNode.Companion.getSetModifier());
        ComposeComponents.ActionButton(confirming ? "\u786e\u8ba4\u5220\u9664" : "\u5220\u9664", (ValueProvider) onDelete::invoke, new LayoutWeightElement(1.0F, true), actionsEnabled, ButtonStyle.GHOST, false, composer, 0, 0);
        // The queue button's group is opened either way, so showing it leaves the print button's slots in place.
        composer.startReplaceGroup(-1290131262);
        if (this.showPrimary) {
            ComposeComponents.ActionButton("\u52a0\u5165\u961f\u5217", (ValueProvider) this.onPrimaryAction::invoke, new LayoutWeightElement(1.0F, true), actionsEnabled && !confirming, ButtonStyle.PRIMARY, false, composer, 0, 0);
        }
        composer.endGroup(false);
        ComposeComponents.ActionButton("\u6253\u5370", (ValueProvider) this.onToggleAction::invoke, new LayoutWeightElement(1.0F, true), actionsEnabled && !confirming, ButtonStyle.SECONDARY, this.inProgress, composer, 0, 0);
        composer.r(true);
        return Unit.INSTANCE;
    }
}
