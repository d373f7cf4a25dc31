package app.core;

/**
 * Whether a printer panel is shown.
 */
public enum PanelVisibility {
    VISIBLE,
    HIDDEN
}
