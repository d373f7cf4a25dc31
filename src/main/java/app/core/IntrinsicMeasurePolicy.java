/*
 * Default intrinsic measurements for a layout modifier. Each one calls measure with the layout's
 * density and direction, a measurable wrapped to report a Min or Max size along one dimension, and
 * constraints built from the known dimension. It then reads the other dimension of the result.
 * Implementers supply only measure.
 */
package app.core;

public interface IntrinsicMeasurePolicy extends ModifierElement {
   TextLayout measure(Density density, IntrinsicMeasurable measurable, long constraints);

   default int minIntrinsicHeight(MeasureScope scope, IntrinsicMeasurable measurable, int width) {
      // The given width becomes the constraint and the result's height is returned. The width
      // variants below do the reverse, fixing the height and returning the width.
      return this.measure(new DelegatingDensity(scope, scope.getLayoutDirection()), new SizeModifierWrapper(measurable, IntrinsicSize.Min, Dimension.Height, 2), ConstraintsUtil.constraintsOf(width, 0, 13)).getHeight();
   }

   default int minIntrinsicWidth(MeasureScope scope, IntrinsicMeasurable measurable, int height) {
      return this.measure(new DelegatingDensity(scope, scope.getLayoutDirection()), new SizeModifierWrapper(measurable, IntrinsicSize.Min, Dimension.Width, 2), ConstraintsUtil.constraintsOf(0, height, 7)).getWidth();
   }

   default int maxIntrinsicHeight(MeasureScope scope, IntrinsicMeasurable measurable, int width) {
      return this.measure(new DelegatingDensity(scope, scope.getLayoutDirection()), new SizeModifierWrapper(measurable, IntrinsicSize.Max, Dimension.Height, 2), ConstraintsUtil.constraintsOf(width, 0, 13)).getHeight();
   }

   default int maxIntrinsicWidth(MeasureScope scope, IntrinsicMeasurable measurable, int height) {
      return this.measure(new DelegatingDensity(scope, scope.getLayoutDirection()), new SizeModifierWrapper(measurable, IntrinsicSize.Max, Dimension.Width, 2), ConstraintsUtil.constraintsOf(0, height, 7)).getWidth();
   }
}
