/*
 * Composable body for the diagnostic report area, with two variants chosen by the constructor.
 * Variant 0 draws an optional report button and a prepare button. Variant 1 draws either a spinner
 * or a tinted icon. Both variants skip their work when the composer reports that nothing changed.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DiagnosticReportCard implements ComposeContentAction {
   /**
    * 0 comes from the ValueProvider constructor and 1 from the ThemeColors constructor. invoke
    * casts content and trailing according to this value.
    */
   public final int variant;
   public final boolean expanded;
   public final Object content;
   public final boolean loading;
   public final Object trailing;
   public final boolean enabled;

   public DiagnosticReportCard(boolean expanded, ThemeColors content, boolean loading, boolean enabled, ImageVector trailing) {
      super();
      this.variant = 1;
      this.expanded = expanded;
      this.content = content;
      this.loading = loading;
      this.enabled = enabled;
      this.trailing = trailing;
   }

   public DiagnosticReportCard(boolean expanded, ValueProvider content, boolean loading, ValueProvider trailing, boolean enabled) {
      super();
      this.variant = 0;
      this.expanded = expanded;
      this.content = content;
      this.loading = loading;
      this.trailing = trailing;
      this.enabled = enabled;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            UiComposer composer = UiComposer.of(composerArg);
            // When the two low bits of the changed mask equal 2 and the composer can skip, the
            // whole body is skipped and reuses the previous composition.
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
               composer.skipGroup();
            } else {
               composer.startGroup(-321182963);
               // The report button is emitted only when expanded, inside its own group, so the
               // prepare button keeps a stable position whether or not the first button is shown.
               if (this.expanded) {
                  ButtonStyle style = ButtonStyle.GHOST;
                  ComposeComponents.ActionButton("\u67e5\u770b\u62a5\u544a", (ValueProvider)this.content, null, false, style, false, composer, 24582, 44);
               }
               composer.endGroup(false);
               // loading chooses between two fixed labels for the prepare button. The button's
               // handler is the trailing provider and its enabled state comes from the enabled
               // field.
               String label = this.loading ? "\u67e5\u8be2\u5904\u7406\u72b6\u6001" : "\u51c6\u5907\u8bca\u65ad";
               // The tag gives the prepare button a fixed identifier that lookups can use to find
               // this node.
               Modifier modifier = AgentChecks.withTag(Modifier.Companion, "ai-diagnostic-prepare");
               ComposeComponents.ActionButton(label, (ValueProvider)this.trailing, modifier, this.enabled, null, false, composer, 384, 48);
            }
            return Unit.INSTANCE;
         }
         default: {
            UiComposer composer = UiComposer.of(composerArg);
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
               composer.skipGroup();
            } else {
               ThemeColors colors = (ThemeColors)this.content;
               Modifier base = Modifier.Companion;
               // The two branches use different group keys, so switching between spinner and icon
               // replaces the group instead of reusing its slots.
               if (this.expanded) {
                  composer.startGroup(-1835602125);
                  Modifier sized = androidx.compose.foundation.layout.b.n(base, 19);
                  ProgressIndicators.spinner(2, 0, 390, 24, colors.spinnerTint, 0L, composer, sized);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1835477009);
                  boolean loading = this.loading;
                  long tint = colors.iconTint;
                  // Tint cases: when not loading, iconTint at alpha 0.45. When loading and
                  // enabled, activeTint. When loading but not enabled, plain iconTint.
                  if (!loading) {
                     tint = ColorValue.withAlpha(0.45F, tint);
                  } else if (this.enabled) {
                     tint = colors.activeTint;
                  }
                  Modifier sized = androidx.compose.foundation.layout.b.n(base, 20);
                  IconView.show((ImageVector)this.trailing, null, sized, tint, composer, 432, 0);
                  composer.endGroup(false);
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
