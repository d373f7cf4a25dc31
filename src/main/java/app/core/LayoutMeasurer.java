/*
 * Modifier element that measures one child within the given constraints and returns the result.
 */
package app.core;

public interface LayoutMeasurer extends ModifierElement {

  androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.MeasureScope context, androidx.compose.ui.layout.Measurable child, long constraints);
}
