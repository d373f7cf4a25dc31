package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that calls ControlCardUi.AddCardButton again with the captured arguments.
 */
public final class ComposableInvoker implements Function2 {
   public final int $$changed;
   public final float size;
   public final float padding;
   public final ValueProvider onClick;
   public final boolean enabled;

   public ComposableInvoker(float size, float padding, int mask, int changed, ValueProvider onClick, boolean enabled) {
      this.size = size;
      this.onClick = onClick;
      this.enabled = enabled;
      this.padding = padding;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      UiComposer composer = UiComposer.of(composerValue);
      ((Integer) changedValue).intValue();
      // The incoming changed value is read but not used. The flags passed on come from mixBits(1).
      int changed = CommonUtilsKt.mixBits(1);
      float padding = this.padding;
      // $$changed holds the constructor's changed argument and is forwarded as the last argument.
      int defaults = this.$$changed;
      ControlCardUi.AddCardButton(this.size, ClearCallback.of(this.onClick), this.enabled, padding, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
