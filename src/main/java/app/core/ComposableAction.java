/*
 * Function2 that redraws the printer status screen. Each invoke takes the composer from its first
 * argument and calls ProfileTranscoder.PrinterStatusScreen with the ten values captured at
 * construction, passed in constructor order with composer and flags appended.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableAction implements Function2 {

   public final Options $contentPadding;
   public final boolean $enabled;
   public final Modifier $modifier;
   public final Callback $onClick;
   public final Params $params;
   public final PaddingValues $shape;
   public final MinSize $steps;
   public final ColorToken $testTag;
   public final ScrollState $value;
   public final ShapeToken $valueRange;

   /**
    * The trailing changed argument is not stored, because invoke computes its own change flags.
    */
   public ComposableAction(MinSize steps, Modifier modifier, ScrollState value, PaddingValues shape, ShapeToken valueRange, ColorToken testTag, Params params, boolean enabled, Options contentPadding, Callback onClick, int changed) {
      this.$steps = steps;
      this.$modifier = modifier;
      this.$value = value;
      this.$shape = shape;
      this.$valueRange = valueRange;
      this.$testTag = testTag;
      this.$params = params;
      this.$enabled = enabled;
      this.$contentPadding = contentPadding;
      this.$onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      UiComposer composer = UiComposer.of(composerValue);
      ((Integer)changedValue).intValue();
      // The incoming change value is unboxed but not passed on; mixBits(49) supplies the flags
      // that PrinterStatusScreen receives instead.
      int changed = CommonUtilsKt.mixBits(49);
      MinSize steps = this.$steps;
      ScrollState value = this.$value;
      PaddingValues shape = this.$shape;
      ShapeToken valueRange = this.$valueRange;
      ColorToken testTag = this.$testTag;
      Options contentPadding = this.$contentPadding;
      Callback onClick = this.$onClick;
      ProfileTranscoder.PrinterStatusScreen(steps, this.$modifier, value, shape, valueRange, testTag, this.$params, this.$enabled, contentPadding, onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
