/*
 * Holds two composable bodies for the diagnostic symptom text field, selected by $r8$classId. Id 0
 * draws the field inside a modifier supplied by the caller; any other id draws it as a lazy list
 * item. Both show symptomText, report edits through onSelect and disable the field when enabled is
 * false.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextFieldColors;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DiagnosticSymptomContent implements BodyContent {

   public final int $r8$classId;
   public final boolean enabled;
   public final Callback onSelect;
   public final String symptomText;

   public DiagnosticSymptomContent(boolean enabled, String symptomText, Callback onSelect, int classId) {
      this.$r8$classId = classId;
      this.enabled = enabled;
      this.symptomText = symptomText;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object first, Object composerValue, Object changedValue) {
      switch(this.$r8$classId) {
         case 0: {
            Modifier modifier = (Modifier)first;
            UiComposer composer = UiComposer.of(composerValue);
            int changed = ((Number)changedValue).intValue();
            ProfileInstallerUtils.checkNotNullParameter(modifier, "modifier");
            int dirty = changed;
            // When the caller left the modifier's change bits at 0, the composer is asked instead:
            // the flag is 4 if the modifier changed and 2 if it did not.
            if ((changed & 6) == 0) {
               dirty = changed | (composer.changed(modifier) ? 4 : 2);
            }

            // Skips only when bits 4 and 1 are set and bit 0 is clear. For example, changed 16
            // with an unchanged modifier gives dirty 18 and skips, while changed 0 gives dirty 2
            // and composes.
            if ((dirty & 0x13) == 18 && composer.getSkipping()) {
               composer.skipCurrentGroup();
            } else {
               boolean disabled = !this.enabled;
               KeyboardSettings actionLambda = new KeyboardSettings(2, 7, 114);
               // The caller's modifier comes first, and DeckComponents.fieldModifier is appended
               // after it.
               Modifier dismissible = modifier.then(DeckComponents.fieldModifier(composer));
               TextFieldColors holder = AppUtils.rememberCaptionStyle(composer);
               ComposableContent2 buttonStyle = ComposeStaticTokens.buttonStyle;
               ComposableContent2 dialogStyle = ComposeStaticTokens.dialogStyle;
               TextFields.OutlinedField(this.symptomText, this.onSelect, dismissible, disabled, null, buttonStyle, dialogStyle, null, null, null, false, null, actionLambda, null, true, 0, 0, null, holder, composer, 14155776, 12779520, 4030256);
            }

            return Unit.INSTANCE;
         }
         default: {
            LazyItemScope itemScope = (LazyItemScope)first;
            UiComposer composer = UiComposer.of(composerValue);
            int changed = ((Number)changedValue).intValue();
            ProfileInstallerUtils.checkNotNullParameter(itemScope, "$this$item");
            // Skips when bit 4 is set, bit 0 is clear and the composer allows skipping, as with
            // changed 16.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipCurrentGroup();
            } else {
               boolean disabled = !this.enabled;
               TextFieldColors holder = AppUtils.rememberCaptionStyle(composer);
               // A full-width field that carries the tag ai-diagnostic-symptom.
               Modifier tagged = AgentChecks.withTag(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F), "ai-diagnostic-symptom");
               ComposableContent2 content = ComposableSingletons.contentLambda8;
               TextFields.OutlinedField(this.symptomText, this.onSelect, tagged, disabled, null, content, null, null, null, null, false, null, null, null, false, 3, 2, null, holder, composer, 1573248, 905969664, 3407792);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
