package app.core;

/**
 * Base class of the dialog layouts; FallbackLayout extends it and adds nothing.
 */
public abstract class DialogBase {
}
