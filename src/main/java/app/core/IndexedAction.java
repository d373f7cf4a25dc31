/*
 * Acts both as a composable callback and as a plain action, chosen by variant. As a two-argument
 * composable, variant 0 renders the entry list and any other variant shows the motion control
 * panel. Both use the state, printer and provider set by the first constructor. As a no-argument
 * action only variant 21 is accepted; it switches back to automatic mode and resets the draft
 * selection.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function2, ValueProvider {
   public final int variant;
   public final ControlUiState state;
   public final PrinterController printer;
   public final ValueProvider provider;
   public final java.util.TreeSet automaticNames;
   public final java.util.TreeSet availableNames;
   public final androidx.compose.runtime.MutableState automaticState;
   public final androidx.compose.runtime.MutableState selectionState;

   /**
    * changed is not stored. The name sets and the two states stay null here, and the no-argument
    * invoke reads them.
    */
   public IndexedAction(ControlUiState state, PrinterController printer, ValueProvider provider, int changed, int variant) {
      this.variant = variant;
      this.state = state;
      this.printer = printer;
      this.provider = provider;
      this.automaticNames = null;
      this.availableNames = null;
      this.automaticState = null;
      this.selectionState = null;
   }

   /**
    * Kind 21: the temperature overview settings panel's 恢复默认 (TemperatureSettingsPanel): back to automatic mode, with
    * the draft selection reset to the automatic names that the printer has.
    */
   public IndexedAction(int variant, java.util.TreeSet automaticNames, java.util.TreeSet availableNames, androidx.compose.runtime.MutableState automaticState,
         androidx.compose.runtime.MutableState selectionState) {
      this.variant = variant;
      this.state = null;
      this.printer = null;
      this.provider = null;
      this.automaticNames = automaticNames;
      this.availableNames = availableNames;
      this.automaticState = automaticState;
      this.selectionState = selectionState;
   }

   @Override
   public final Object invoke() {
      if (this.variant != 21) {
         throw new UnsupportedOperationException("IndexedAction kind " + this.variant);
      }
      // The automatic flag is written first, then the selection is set to ListUtils.intersect of
      // the automatic and available names. Both are MutableState writes, so Compose readers of
      // either state see the update.
      this.automaticState.setValue(Boolean.TRUE);
      this.selectionState.setValue(ListUtils.intersect(this.automaticNames, this.availableNames));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      UiComposer composer = UiComposer.of(composerArg);
      switch (variant) {
         case 0: {
            int flags = UiKit.updateChangedFlags(1);
            CommonHelpers.renderEntries(this.state, this.printer, this.provider, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            // Every variant other than 0 falls to the motion control panel here.
            int flags = UiKit.updateChangedFlags(1);
            JogControls.showMotionControlPanel(this.state, this.printer, this.provider, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
