package app.core;

/**
 * Where a diagnostic source file lives on the printer: Moonraker's config root or its logs root.
 */
public enum SourceKind {
    CONFIG,
    LOG
}
