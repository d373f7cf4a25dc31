/*
 * Composable content lambda that chooses its output by kind. Kind 0 passes the snackbar data to
 * the shared indicator style composable, and any other kind renders the snackbar's message text
 * through AppButton.text. Both paths skip their work when the composer reports it can skip.
 */
package app.core;

import androidx.compose.material3.SnackbarData;
import kotlin.Unit;

public final class RenderLambda extends LambdaBase implements ComposeContentAction {
   public final int kind;
   public final SnackbarData scope;

   public RenderLambda(SnackbarData scope, int kind) {
      super(2);
      this.kind = kind;
      switch(kind){
         case 1:
            this.scope = scope;
            break;
         default:
            ComposableContent2 indicatorStyle = IndicatorDefaults.indicatorStyle;
            this.scope = scope;
      }

   }

   @Override
   public final Object invoke(Object object, Object object2) {
      switch(this.kind) {
         case 0: {
            UiComposer composer = UiComposer.of(object);
            // The low two bits of the changed flags equal to 2 mean no input changed. Together
            // with isSkipping, this lets the group be skipped without recomposing.
            if((((Number)object2).intValue() & 3) == 2 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               SnackbarData scope = this.scope;
               Intrinsics.checkNotNull(scope);
               Integer changed = 0;
               // Kind 0 requires non-null data; checkNotNull throws before the indicator
               // composable runs.
               IndicatorDefaults.indicatorStyle.invoke(scope, composer, changed);
            }
            return Unit.INSTANCE;
         }
         default: {
            UiComposer composer = UiComposer.of(object);
            if((((Number)object2).intValue() & 3) == 2 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               AppButton.text(this.scope.getVisuals().getMessage(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                     131070);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
