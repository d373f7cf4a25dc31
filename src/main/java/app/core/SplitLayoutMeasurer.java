package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

public final class SplitLayoutMeasurer implements MeasurePolicy {

  public final boolean startFirst;
  public final boolean startIndexOne;
  public final float startWeight;
  public final float endWeight;

  public SplitLayoutMeasurer(
      boolean startFirst, boolean startIndexOne, float startWeight, float endWeight) {
    this.startFirst = startFirst;
    this.startIndexOne = startIndexOne;
    this.startWeight = startWeight;
    this.endWeight = endWeight;
  }

  @Override
  public TextLayout measure(LayoutScope measure, List measurables, long constraints) {
    ProfileInstallerUtils.checkNotNullParameter(measure, "$this$Layout");
    ProfileInstallerUtils.checkNotNullParameter(measurables, "measurables");
    int maxWidth = ConstraintBits.maxWidth(constraints);
    int maxHeight = ConstraintBits.maxHeight(constraints);
    java.util.Map mapOfStrings = EmptyMapHolder.INSTANCE;

    // With startFirst only one child is measured, at index 1 if startIndexOne else 0, at exactly
    // maxWidth by maxHeight. The list must hold that index.
    if (startFirst) {
      int startIdx = startIndexOne ? 1 : 0;
      Measurable m = (Measurable) measurables.get(startIdx);
      if (!(maxWidth >= 0 & maxHeight >= 0)) {
        Preconditions.require("width and height must be >= 0");
      }
      MeasureBox placeable = m.measure(ConstraintFactory.create(maxWidth, maxWidth, maxHeight, maxHeight));
      return measure.layout(maxWidth, maxHeight, mapOfStrings, new PlacementBlock(placeable, 1));
    }

    int startPx = measure.toPx(startWeight);
    if (startPx > maxWidth) {
      startPx = maxWidth;
    }
    // endPx is bounded by 0 and the width left after startPx. Example: maxWidth 1000, startPx 300,
    // endPx 200 gives child 0 a width of 200 and child 1 a width of 500.
    int endPx = MiscUtils.coerceInInt(measure.toPx(endWeight), 0, maxWidth - startPx);

    // Split mode needs at least two children; each gets an exact width and the full maxHeight.
    Measurable start = (Measurable) measurables.get(0);
    if (!(endPx >= 0 & maxHeight >= 0)) {
      Preconditions.require("width and height must be >= 0");
    }
    MeasureBox startPlaceable = start.measure(ConstraintFactory.create(endPx, endPx, maxHeight, maxHeight));

    Measurable endMeasurable = (Measurable) measurables.get(1);
    int endW = maxWidth - endPx - startPx;
    if (!(maxHeight >= 0 & endW >= 0)) {
      Preconditions.require("width and height must be >= 0");
    }
    MeasureBox endPlaceable = endMeasurable.measure(ConstraintFactory.create(endW, endW, maxHeight, maxHeight));

    return measure.layout(
        maxWidth,
        maxHeight,
        mapOfStrings,
        new SplitPlacement(startPlaceable, endPlaceable, endPx, startPx));
  }
}
