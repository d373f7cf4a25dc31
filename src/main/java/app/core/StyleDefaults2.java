package app.core;

/**
 * Two shared content instances, one per block, created once when the class loads.
 */
public abstract class StyleDefaults2 {
    public static final ComposableContent2 primary = new ComposableContent2(ComposableBlocks.primaryBlock, false, 382315520);
    public static final ComposableContent2 secondary = new ComposableContent2(ComposableBlocks.secondaryBlock, false, 1828887273);
}
