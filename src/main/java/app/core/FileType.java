package app.core;

/**
 * Whether an entry of a printer file listing is a file or a directory.
 */
public enum FileType {
    FILE,
    DIRECTORY
}
