/*
 * Captures the arguments of one text-rendering composable call and replays them later, when
 * invoked with a composer object and a boxed change int. The switchId field picks the target: 0
 * calls AgentChecks.renderText, and any other value calls AgentChecks.renderStyledText, both with
 * the same stored arguments. The change int passed to invoke is unboxed but never used; the flags
 * sent onward come from the stored changedFlags.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public final class ComposableCallWrapper implements ComposeContentAction {
    public final int switchId;

    public final int overflow;
    public final java.util.Map emptyMapHolder;
    public final Function1 actionSwitch;
    public final TextStyle slot;

    public final Modifier modifier;
    public final AnnotatedString text;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only 0 selects renderText; every other id, including a negative one, falls to default.
        switch (this.switchId) {
            case 0: {
                UiComposer composer = UiComposer.of(composerObj);
                ((Number) changedObj).intValue();
                // Bit 0 is forced on before mixing, so a stored changedFlags of 6 is passed to
                // CommonUtilsKt.mixBits as 7.
                int mixedFlags = CommonUtilsKt.mixBits(this.changedFlags | 1);
                AnnotatedString annotatedString = this.text;
                Modifier modifier = this.modifier;
                TextStyle slot = this.slot;
                Function1 actionSwitch = this.actionSwitch;
                java.util.Map emptyMapHolder = this.emptyMapHolder;
                // Arguments go in a different order from the constructor: overflow follows
                // actionSwitch, and softWrap comes before maxLines and minLines.
                AgentChecks.renderText(annotatedString, modifier, slot, actionSwitch, this.overflow, this.softWrap, this.maxLines, this.minLines, emptyMapHolder, composer, mixedFlags);
                return Unit.INSTANCE;
            }
            // This body matches case 0 except for the render call, so a change to one branch's
            // arguments likely belongs in both.
            default: {
                UiComposer composer = UiComposer.of(composerObj);
                ((Number) changedObj).intValue();
                int mixedFlags = CommonUtilsKt.mixBits(this.changedFlags | 1);
                AnnotatedString annotatedString = this.text;
                Modifier modifier = this.modifier;
                TextStyle slot = this.slot;
                Function1 actionSwitch = this.actionSwitch;
                java.util.Map emptyMapHolder = this.emptyMapHolder;
                AgentChecks.renderStyledText(annotatedString, modifier, slot, actionSwitch, this.overflow, this.softWrap, this.maxLines, this.minLines, emptyMapHolder, composer, mixedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The final int picks the render function at invoke time, and changedFlags is kept raw until
     * invoke adjusts it.
     */
    public ComposableCallWrapper(AnnotatedString text, Modifier modifier, TextStyle slot, Function1 actionSwitch, int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map emptyMapHolder, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.text = text;
        this.modifier = modifier;
        this.slot = slot;
        this.actionSwitch = actionSwitch;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.emptyMapHolder = emptyMapHolder;
        this.changedFlags = changedFlags;
    }
}
