/*
 * Defers one ModelView.render call by holding every argument it needs and replaying them when
 * invoked with a composer. The constructor captures the owner view, display flags, tap channel,
 * modifier, orbit bounds, shape, square sizes and the two bitmask ints. invoke rebuilds only the
 * changed mask and passes everything else through unchanged, so each invocation renders with the
 * same captured inputs.
 */
package app.core;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ModelRenderer extends LambdaBase implements Function2 {
   public final int $changed;
   public final Shape $extraControlsContent;
   public final boolean $fullScreen;
   public final Modifier $modifier;
   public final float $squareMax;
   public final float $squarePad;
   public final ModelView this$0;
   public final EventChannelHolder $onHandlePreviewTap;
   public final OrbitBounds $orbitBounds;
   public final boolean $pipMode;
   public final int $$default;

   public ModelRenderer(ModelView owner, boolean fullScreen, boolean pipMode, EventChannelHolder onHandlePreviewTap, Modifier modifier, OrbitBounds orbitBounds, Shape extraControlsContent, float squarePad, float squareMax, int changed, int defaultFlags) {
      super(2);
      this.this$0 = owner;
      this.$fullScreen = fullScreen;
      this.$pipMode = pipMode;
      this.$onHandlePreviewTap = onHandlePreviewTap;
      this.$modifier = modifier;
      this.$orbitBounds = orbitBounds;
      this.$extraControlsContent = extraControlsContent;
      this.$squarePad = squarePad;
      this.$squareMax = squareMax;
      this.$changed = changed;
      this.$$default = defaultFlags;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      UiComposer composer = UiComposer.of(object);
      ((Number)object2).intValue();
      // The lowest bit of $changed is forced on before mixing. For example, a captured value of 6
      // is passed to mixBits as 7.
      int changedFlags = CommonUtilsKt.mixBits(this.$changed | 1);
      OrbitBounds orbitBounds = this.$orbitBounds;
      Shape extraControlsContent = this.$extraControlsContent;
      ModelView owner = this.this$0;
      boolean fullScreen = this.$fullScreen;
      boolean pipMode = this.$pipMode;
      EventChannelHolder onHandlePreviewTap = this.$onHandlePreviewTap;
      Modifier modifier = this.$modifier;
      // $$default is forwarded unchanged while the changed mask is recomputed, so render gets the
      // same defaults on every call.
      owner.render(fullScreen, pipMode, onHandlePreviewTap, modifier, orbitBounds, extraControlsContent, this.$squarePad, this.$squareMax, composer, changedFlags, this.$$default);
      return UnitValue.INSTANCE;
   }
}
