/*
 * Nine named constants of a SuspendTaskBase subclass. The class declares no fields or methods of
 * its own, so each constant is a separate object known only by the static field that holds it.
 */
package app.core;

public final class PlaceholderKey extends SuspendTaskBase {
    public static final PlaceholderKey EMPTY = new PlaceholderKey();
    public static final PlaceholderKey LOADING = new PlaceholderKey();
    public static final PlaceholderKey READY = new PlaceholderKey();
    public static final PlaceholderKey ERROR = new PlaceholderKey();
    public static final PlaceholderKey HIDDEN = new PlaceholderKey();
    public static final PlaceholderKey VISIBLE = new PlaceholderKey();
    public static final PlaceholderKey EXPANDED = new PlaceholderKey();
    public static final PlaceholderKey COLLAPSED = new PlaceholderKey();
    public static final PlaceholderKey DISABLED = new PlaceholderKey();
}
