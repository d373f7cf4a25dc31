package app.core;

/**
 * measure receives the child and its constraints as a single long, and returns the outcome.
 */
public interface LayoutMeasurer extends ModifierElement {

  MeasureOutcome measure(MeasureContext context, LayoutChild child, long constraints);
}
