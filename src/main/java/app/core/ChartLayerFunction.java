/*
 * Two-argument function that picks an extreme value from a fixed array of RulerNode layers, with
 * the direction set by the mode chosen at construction.
 */
package app.core;

public final class ChartLayerFunction extends LambdaBase implements ComposeContentAction {
   public final RulerNode[] layers;
   public final int mode;

   public ChartLayerFunction(RulerNode[] layers, int mode) {
      super(2);
      this.mode = mode;
      this.layers = layers;
   }

   @Override
   public Object invoke(Object scopeArg, Object valueArg) {
      // Mode 0 passes true to selectExtremeValue. Every other mode, not only 1, passes false. Both
      // branches cast the arguments the same way, so a non-Number value fails with a
      // ClassCastException.
      switch (this.mode) {
         case 0: {
            RulerScope scope = (RulerScope)scopeArg;
            float value = ((Number)valueArg).floatValue();
            return NavigationUiKt.selectExtremeValue(scope, true, this.layers, value);
         }
         default: {
            RulerScope scope = (RulerScope)scopeArg;
            float value = ((Number)valueArg).floatValue();
            return NavigationUiKt.selectExtremeValue(scope, false, this.layers, value);
         }
      }
   }
}
