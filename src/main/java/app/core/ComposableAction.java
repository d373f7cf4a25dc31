package app.core;

/**
 * Recomposition entry that calls ProfileTranscoder.PrinterStatusScreen again with the captured
 * arguments. Field names do not describe their types, so match fields by constructor order.
 */
public final class ComposableAction implements Function2 {

   public final Options $contentPadding;
   public final boolean $enabled;
   public final Modifier $modifier;
   public final Callback $onClick;
   public final Params $params;
   public final Padding $shape;
   public final MinSize $steps;
   public final ColorToken $testTag;
   public final ScrollState $value;
   public final ShapeToken $valueRange;

   /**
    * The changed argument is not stored.
    */
   public ComposableAction(MinSize steps, Modifier modifier, ScrollState value, Padding shape, ShapeToken valueRange, ColorToken testTag, Params params, boolean enabled, Options contentPadding, Callback onClick, int changed) {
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
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // The flags passed on come from mixBits(49), not from the incoming changed value.
      int changed = CommonUtilsKt.mixBits(49);
      MinSize steps = this.$steps;
      ScrollState value = this.$value;
      Padding shape = this.$shape;
      ShapeToken valueRange = this.$valueRange;
      ColorToken testTag = this.$testTag;
      Options contentPadding = this.$contentPadding;
      Callback onClick = this.$onClick;
      ProfileTranscoder.PrinterStatusScreen(steps, this.$modifier, value, shape, valueRange, testTag, this.$params, this.$enabled, contentPadding, onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
