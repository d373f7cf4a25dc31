/*
 * Composable content callback that captures nine layout arguments. When invoked, it passes them
 * with the current composer to SpoolScreensKt.drawInventorySection.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PathAnimationAction implements ComposeContentAction {

  /**
   * Fields are final, so every invocation draws with the values given at construction.
   */
  public final ToolchangerSnapshot content;
  public final ArrayList items;
  public final ToolRackTool alignment;
  public final PrinterSnapshot measurer;
  public final boolean vertical;
  public final boolean reverse;
  public final float spacing;
  public final float crossSpacing;
  public final Modifier padding;

  public PathAnimationAction(
      ToolchangerSnapshot content,
      ArrayList items,
      ToolRackTool alignment,
      PrinterSnapshot measurer,
      boolean vertical,
      boolean reverse,
      float spacing,
      float crossSpacing,
      Modifier padding,
      int dummy) {
    this.content = content;
    this.items = items;
    this.alignment = alignment;
    this.measurer = measurer;
    this.vertical = vertical;
    this.reverse = reverse;
    this.spacing = spacing;
    this.crossSpacing = crossSpacing;
    this.padding = padding;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // Wraps the raw composer argument for the drawing call.
    UiComposer object = UiComposer.of(composer);
    // Flags come from CommonUtilsKt.mixBits(1); the changed argument is not read.
    int changedFlags = CommonUtilsKt.mixBits(1);
    SpoolScreensKt.drawInventorySection(
        content,
        items,
        alignment,
        measurer,
        vertical,
        reverse,
        spacing,
        crossSpacing,
        padding,
        object,
        changedFlags);
    // Returns Unit because the function-type interface needs an Object result.
    return Unit.INSTANCE;
  }
}
