/*
 * Draws a dialog's two footer buttons, a ghost-styled dismiss button and then an action button,
 * with the layout chosen by the classId each constructor sets. In variant 0 the action button
 * submits a redemption code. Its label comes from the jobs result, and it is enabled only when the
 * enabled field is false and the entered text is not blank. In variant 1 the action button
 * calibrates or saves, and its click is a remembered CallbackBinding over the save callback and
 * the edit state. Both variants skip the whole group when the changed flags and the composer allow
 * it.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ActionButtonComposable implements ComposeContentAction {
    public final int classId;
    public final Object text;
    public final boolean enabled;
    public final Object state;
    public final Object label;
    public final Object value;
    public final boolean loading;

    /**
     * classId 1: text holds the edit state, value the save callback and label the dialog's action
     * (calibrate or save).
     */
    public ActionButtonComposable(ValueProvider state, boolean enabled, ProfileAction label, Callback value, MutableState text, boolean loading) {
        this.classId = 1;
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.text = text;
        this.loading = loading;
    }

    /**
     * Builds variant 0. Here state is the dismiss click, label the submit click, value the jobs
     * result that names the submit button, and text the entered code.
     */
    public ActionButtonComposable(ValueProvider state, boolean enabled, JobsResult value, ValueProvider label, String text, boolean loading) {
        this.classId = 0;
        this.state = state;
        this.enabled = enabled;
        this.value = value;
        this.label = label;
        this.text = text;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any classId other than 0 or 1 throws.
        switch (this.classId) {
            case 0: {
                UiComposer composer = UiComposer.of(p0);
                // The composer reuses its previous output only when the low two bits of the flags
                // equal 2 and it is skipping. For example, flags 6 give 2 and may skip, while
                // flags 3 give 3 and always emit the buttons.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean enabled = this.enabled;
                    ButtonStyle ghost = ButtonStyle.GHOST;
                    // The dismiss button gets the negation of the enabled field, so both buttons
                    // depend on the same flag.
                    ComposeComponents.ActionButton("关闭", (ValueProvider) this.state, null, !enabled, ghost, false, composer, 24582, 36);
                    // The submit label is derived from the jobs result each time the group is
                    // composed.
                    String submitLabel = LazyUtils.actionLabel((JobsResult) this.value);
                    Modifier submitModifier = AgentChecks.withTag(Modifier.Companion, "account-cloud-redemption-submit");
                    // Submit is allowed only when enabled is false and the code is not blank. With
                    // enabled false, "A1B2" gives true and "   " gives false.
                    boolean canSubmit = !enabled && MapUtils.isNotBlank((String) this.text);
                    // The loading flag goes straight to the submit button.
                    ComposeComponents.ActionButton(submitLabel, (ValueProvider) label, submitModifier, canSubmit, null, this.loading, composer, 384, 16);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = UiComposer.of(p0);
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean enabled = this.enabled;
                    ButtonStyle ghost = ButtonStyle.GHOST;
                    ComposeComponents.ActionButton("取消", (ValueProvider) this.state, null, !enabled, ghost, false, composer, 24582, 36);
                    FirstChoice start = FirstChoice.INSTANCE;
                    // The title reads "开始校准" only for calibrating (FirstChoice); saving shows
                    // "保存".
                    String title = ((ProfileAction) label).equals(start) ? "开始校准" : "保存";
                    // The remembered click handler lives in its own replace group, so its slot
                    // stays at a fixed position in the composition.
                    composer.startReplaceGroup(1920807916);
                    Callback onSave = (Callback) this.value;
                    boolean changedSave = composer.changed(onSave);
                    MutableState editState = (MutableState) this.text;
                    boolean anyChanged = changedSave | composer.changed(editState);
                    Object remembered = composer.rememberedValue();
                    // The binding is rebuilt when the callback or the edit state changed, or on
                    // first composition, when the slot still holds the EMPTY sentinel. Because of
                    // this the click never holds stale inputs.
                    if (anyChanged || remembered == Composers.EMPTY) {
                        remembered = new CallbackBinding(onSave, editState, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueProvider onClick = (ValueProvider) remembered;
                    // This closes the replace group opened above, and the two must stay paired.
                    composer.endGroup(false);
                    // In this variant the fourth argument is true only when loading is true and
                    // enabled is false, while the sixth argument carries enabled itself.
                    ComposeComponents.ActionButton(title, onClick, null, this.loading && !enabled, null, this.enabled, composer, 0, 20);
                }
                return Unit.INSTANCE;
            }
            default:
                // classId 2 (the labelled numeric readout) is in ActionButtonComposable.2.java until
                // its names are joined.
                throw new UnsupportedOperationException("ActionButtonComposable classId " + this.classId);
        }
    }
}
