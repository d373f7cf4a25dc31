/*
 * Two-argument lambda that captures the arguments of CloudCardUi.CloudBanner and repeats that call
 * with the composer it is invoked with, returning Unit.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;

public final class PlayerLambda extends LambdaBase implements FR {
  public final ComposableContent2 content;
  public final Theme theme;
  public final long containerColor;
  public final long contentColor;
  public final long borderColor;
  public final float elevation;
  public final PaddingValues padding;
  public final int changed;

  public PlayerLambda(ComposableContent2 content, Theme theme, long containerColor, long contentColor, long borderColor, float elevation, PaddingValues padding, int changed) {
    super(2);
    this.content = content;
    this.theme = theme;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.borderColor = borderColor;
    this.elevation = elevation;
    this.padding = padding;
    this.changed = changed;
  }

  @Override
  public final Object i(Object p1, Object p2) {
    UiComposer composer = UiComposer.of(p1);
    ((Number) p2).intValue();
    // The stored changed value goes to Mo.B with bit 0 set, and the result becomes the flags
    // argument of CloudBanner.
    int flags = Mo.B(this.changed | 1);
    CloudCardUi.CloudBanner(content, theme, containerColor, contentColor, borderColor, elevation, padding, composer, flags);
    return Unit.INSTANCE;
  }
}
