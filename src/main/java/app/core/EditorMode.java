package app.core;

/**
 * Mode of a document editor: viewing or editing.
 */
public enum EditorMode {
    VIEW,
    EDIT
}
