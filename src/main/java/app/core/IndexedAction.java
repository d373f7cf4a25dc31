package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body bound to one screen. It forwards the same state, printer and provider to
 * whichever screen the variant selects.
 */
public final class IndexedAction implements Function2 {
   public final int variant;
   public final ControlUiState state;
   public final PrinterController printer;
   public final ValueProvider provider;

   public IndexedAction(ControlUiState state, PrinterController printer, ValueProvider provider, int changed, int variant) {
      this.variant = variant;
      this.state = state;
      this.printer = printer;
      this.provider = provider;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      UiComposer composer = UiComposer.of(composerArg);
      // Variant 0 shows the printer controls. Every other value, not just 1, shows the motion
      // control panel.
      switch (variant) {
         case 0: {
            int flags = UiKit.updateChangedFlags(1);
            CommonHelpers.renderEntries(this.state, this.printer, this.provider, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = UiKit.updateChangedFlags(1);
            JogControls.showMotionControlPanel(this.state, this.printer, this.provider, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
