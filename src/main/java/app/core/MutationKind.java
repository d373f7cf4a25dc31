package app.core;

/**
 * How a config file entry is being changed on the printer.
 */
public enum MutationKind {
    CREATE,
    RENAME,
    DELETE
}
