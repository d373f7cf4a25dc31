package app.core;

/**
 * The three kinds of Spoolman record: spools, the filaments they hold and the filaments' vendors.
 */
public enum RelationResource {
    SPOOL,
    FILAMENT,
    VENDOR
}
