/*
 * Single-argument lambda with two behaviours chosen by kind. Kind 0 configures a semantics scope
 * for the target snackbar, adding a dismiss accessibility action. Any other kind tests whether an
 * item's key equals the target.
 */
package app.core;

import androidx.compose.material3.SnackbarData;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;

import kotlin.Unit;

public final class ReplayCaptureAction extends LambdaBase implements Callback {
   public final int kind;
   public final SnackbarData target;

   public ReplayCaptureAction(SnackbarData target, int kind) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            ScaleScope scope = ScaleScope.of(value);
            SemanticsProps.setLiveRegion(scope, 0);
            io.sentry.android.replay.q action = new io.sentry.android.replay.q(25, this.target);
            // The dismiss action wraps an object built from the value 25 and the target, and it
            // has a null label.
            scope.set(SemanticsActions.INSTANCE.getDismiss(), new AccessibilityAction(null, action));
            return Unit.INSTANCE;
         default:
            // This branch returns a boxed Boolean rather than Unit. value must be a
            // FadeInFadeOutItem, or the cast throws ClassCastException.
            return Utils.areEqual(((FadeInFadeOutItem)value).key, this.target);
      }
   }
}
