/*
 * Measures each child with fixed width and height constraints derived from the incoming maximum
 * size, and hands placement to PlacementBlock or SplitPlacement. measurables must hold the needed
 * children, or get throws: index 1 or 0 in single-pane mode, and both 0 and 1 otherwise. No
 * alignment lines are reported.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import java.util.List;

// The split layout's measure policy (PrinterHelpers.SplitLayout): a side pane of endWeight dp, a gap of startWeight dp and the
// main pane filling the rest; in the single-pane mode (startFirst) only one child fills the whole size.
public final class SplitLayoutMeasurer extends PackedMeasurePolicy {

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
  public MeasureResult measure(MeasureScope measure, List measurables, long constraints) {
    ProfileInstallerUtils.checkNotNullParameter(measure, "$this$Layout");
    ProfileInstallerUtils.checkNotNullParameter(measurables, "measurables");
    int maxWidth = ConstraintsUtil.maxWidth(constraints);
    int maxHeight = ConstraintsUtil.maxHeight(constraints);
    java.util.Map mapOfStrings = EmptyMapHolder.INSTANCE;

    if (startFirst) {
      // startIndexOne picks the second child instead of the first; the other child is neither
      // measured nor placed.
      int startIdx = startIndexOne ? 1 : 0;
      Measurable m = (Measurable) measurables.get(startIdx);
      // Each measure call first checks that its target size is non-negative, reporting through
      // Preconditions.failArgument.
      if (!(maxWidth >= 0 & maxHeight >= 0)) {
        Preconditions.failArgument("width and height must be >= 0");
      }
      Placeable placeable = Measurables.measure(m, ConstraintsFactory.create(maxWidth, maxWidth, maxHeight, maxHeight));
      return measure.layout(maxWidth, maxHeight, mapOfStrings, new PlacementBlock(placeable, 1));
    }

    // The gap is computed first and clamped so it never exceeds the full width.
    int startPx = Density.of(measure).roundToPx(startWeight);
    if (startPx > maxWidth) {
      startPx = maxWidth;
    }
    // The side pane's width is held between 0 and whatever the gap leaves. Example: with maxWidth
    // 1000, a gap of 16 and a side pane of 300, child 1 gets 684.
    int endPx = MiscUtils.coerceInInt(Density.of(measure).roundToPx(endWeight), 0, maxWidth - startPx);

    Measurable start = (Measurable) measurables.get(0);
    if (!(endPx >= 0 & maxHeight >= 0)) {
      Preconditions.failArgument("width and height must be >= 0");
    }
    Placeable startPlaceable = Measurables.measure(start, ConstraintsFactory.create(endPx, endPx, maxHeight, maxHeight));

    Measurable endMeasurable = (Measurable) measurables.get(1);
    // Takes whatever width remains after the side pane and gap; this can be 0 when they use it
    // all.
    int endW = maxWidth - endPx - startPx;
    if (!(maxHeight >= 0 & endW >= 0)) {
      Preconditions.failArgument("width and height must be >= 0");
    }
    Placeable endPlaceable = Measurables.measure(endMeasurable, ConstraintsFactory.create(endW, endW, maxHeight, maxHeight));

    return measure.layout(
        maxWidth,
        maxHeight,
        mapOfStrings,
        new SplitPlacement(startPlaceable, endPlaceable, endPx, startPx));
  }
}
