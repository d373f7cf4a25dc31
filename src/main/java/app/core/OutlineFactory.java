package app.core;

/**
 * Builds an outline from a packed size, a layout direction and a density.
 */
public interface OutlineFactory {
    ComposeHelpers createOutline(long j, WritingDirection layoutDirection, DensityInfo density);
}
