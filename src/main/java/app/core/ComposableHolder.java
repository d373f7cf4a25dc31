/*
 * Keeps one shared, prebuilt ComposableContent2 around the empty action-button content.
 */
package app.core;

public abstract class ComposableHolder {
    public static final ComposableContent2 emptyContent = new ComposableContent2(ActionButtonContent.EmptyContent, false, 2040336239);
}
