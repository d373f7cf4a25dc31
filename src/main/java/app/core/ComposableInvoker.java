package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that calls ControlCardUi.AddCardButton again with the captured arguments.
 */
public final class ComposableInvoker implements Function2 {
   public final int $$default;
   public final float size;
   public final float padding;
   public final ValueProvider onClick;
   public final boolean enabled;

   public ComposableInvoker(float size, float padding, int changed, int defaults, ValueProvider onClick, boolean enabled) {
      this.size = size;
      this.onClick = onClick;
      this.enabled = enabled;
      this.padding = padding;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      UiComposer composer = UiComposer.of(composerValue);
      ((Integer) changedValue).intValue();
      // The incoming changed value is read but not used. The flags passed on come from mixBits(1).
      int changed = CommonUtilsKt.mixBits(1);
      float padding = this.padding;
      // $$default holds the caller's defaults mask and is forwarded as the last argument.
      int defaults = this.$$default;
      ControlCardUi.AddCardButton(this.size, ClearCallback.of(this.onClick), this.enabled, padding, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
