package app.core;

/**
 * Implemented by anything that can supply a LayoutSpec.
 */
public interface LayoutProvider2 {
    LayoutSpec getLayoutSpec();
}
