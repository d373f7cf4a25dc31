/*
 * Content lambda for two navigation destinations, chosen by `kind`. Kind 0 draws the motion
 * control panel for a JogScreen entry, and any other kind draws renderEntries for a
 * TemperatureScreen entry. Both read the current ControlUiState from `stateHolder` during
 * composition. Both hand down a NavigateBackAction that the composer remembers, so the action
 * keeps its identity across recompositions until the NavBackStack instance changes.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.navigation3.runtime.NavBackStack;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ContentLambda8 implements BodyContent {
   public final int kind;
   public final PrinterController manager;
   /**
    * Despite its name, this field holds the back stack that the remembered back action is built
    * from.
    */
   public final NavBackStack modifier;
   public final MutableState stateHolder;

   public ContentLambda8(PrinterController arg1, NavBackStack arg2, MutableState arg3, int kind) {
      this.kind = kind;
      this.manager = arg1;
      this.modifier = arg2;
      this.stateHolder = arg3;
   }

   /**
    * `var1` is the destination entry and must be non-null even though it is otherwise unused.
    * `var2` is converted to a composer. `var3` is the changed mask. The body is skipped only when
    * the mask, ANDed with 0x11, equals 16 and the composer reports skipping. For example, a mask
    * of 16 can skip, while a mask of 17 always composes.
    */
   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      switch(this.kind) {
         case 0: {
            JogScreen item = (JogScreen)var1;
            UiComposer composer = UiComposer.of(var2);
            int changed = ((Number)var3).intValue();
            Checks.checkNotNullParameter(item, "it");
            if ((changed & 0x11) == 16 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The state is read on every pass that is not skipped, so the panel receives the
               // latest value held in the MutableState.
               ControlUiState state = (ControlUiState)this.stateHolder.getValue();
               // The group opened here must be closed by `end(false)` before the panel call.
               // Otherwise the composer's group structure becomes unbalanced.
               composer.startReplaceableGroup(1211486708);
               NavBackStack holder = this.modifier;
               boolean holderChanged = composer.changed(holder);
               Object remembered = composer.rememberedValue();
               // The action is rebuilt only when the back stack instance differs from the last
               // composition or the slot has never been filled. In every other case the cached
               // instance is reused.
               if (holderChanged || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigateBackAction(holder, 5);
                  composer.updateRememberedValue(remembered);
               }

               ValueProvider action = (ValueProvider)remembered;
               composer.end(false);
               JogControls.showMotionControlPanel(state, this.manager, action, composer, 0);
            }

            return Unit.INSTANCE;
         }
         default: {
            TemperatureScreen item = (TemperatureScreen)var1;
            UiComposer composer = UiComposer.of(var2);
            int changed = ((Number)var3).intValue();
            Checks.checkNotNullParameter(item, "it");
            if ((changed & 0x11) == 16 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Mirrors kind 0 but uses its own group key and a different argument to
               // NavigateBackAction.
               ControlUiState state = (ControlUiState)this.stateHolder.getValue();
               composer.startReplaceableGroup(1211492980);
               NavBackStack holder = this.modifier;
               boolean holderChanged = composer.changed(holder);
               Object remembered = composer.rememberedValue();
               if (holderChanged || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigateBackAction(holder, 6);
                  composer.updateRememberedValue(remembered);
               }

               ValueProvider action = (ValueProvider)remembered;
               composer.end(false);
               CommonHelpers.renderEntries(state, this.manager, action, composer, 0);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
