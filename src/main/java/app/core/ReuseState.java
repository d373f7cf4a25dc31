package app.core;

/**
 * The print monitor's selection: the printer shown in the foreground notification, or null.
 */
public final class ReuseState {
    public String selectedId;
}
