/*
 * Provides a measure scope that forwards every density and unit conversion to a wrapped
 * IntrinsicMeasureScope but reports its own layout direction. layout clamps the requested size to
 * non-negative values and checks the 24-bit range. It then returns a ReplayRecordingState holding
 * the size, alignment lines and rulers.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

public final class DelegatingDensity implements MeasureScope, IntrinsicMeasureScope {
   public final IntrinsicMeasureScope density;
   public final LayoutDirection layoutDirection;

   public DelegatingDensity(IntrinsicMeasureScope density, LayoutDirection layoutDirection) {
      this.density = density;
      this.layoutDirection = layoutDirection;
   }

   @Override
   public final float C(long value) {
      return this.density.C(value);
   }

   @Override
   public final long O(float value) {
      return this.density.O(value);
   }

   @Override
   public final float toDp(int value) {
      return this.density.toDp(value);
   }

   @Override
   public final float a0(float value) {
      return this.density.a0(value);
   }

   @Override
   public final float ai(long value) {
      return this.density.ai(value);
   }

   @Override
   public final MeasureResult layout(int width, int height, Map alignmentLines, io.sentry.android.replay.o rulers, Callback placementBlock) {
      // Negative sizes are clamped to zero first, so a width of -5 becomes 0 rather than failing
      // the range check below.
      if (width < 0) {
         width = 0;
      }

      if (height < 0) {
         height = 0;
      }

      // Both dimensions must fit in 24 bits.
      if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
         // Example: width 16777216 has bit 24 set and reaches this report, while 16777215 passes
         // the check.
         ErrorThrower.failIllegalState("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
      }

      return new ReplayRecordingState(width, height, alignmentLines, rulers);
   }

   @Override
   public final int roundToPx(float value) {
      return this.density.roundToPx(value);
   }

   @Override
   public final long ay(long value) {
      return this.density.ay(value);
   }

   @Override
   public final float getDensity() {
      return this.density.getDensity();
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      // The only member that is not forwarded: the direction given at construction is returned
      // instead of the wrapped scope's.
      return this.layoutDirection;
   }

   @Override
   public final float getFontScale() {
      return this.density.getFontScale();
   }

   @Override
   public final boolean isLookingAhead() {
      return this.density.isLookingAhead();
   }

   @Override
   public final long u(float value) {
      return this.density.u(value);
   }

   @Override
   public final long v(long value) {
      return this.density.v(value);
   }

   @Override
   public final float w(float value) {
      return this.density.w(value);
   }
}
