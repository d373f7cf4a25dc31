package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The three kinds of Spoolman record: spools, the filaments they hold and the filaments' vendors.
 */
public enum RelationResource {
    SPOOL,
    FILAMENT,
    VENDOR;

    public static final EnumEntries<RelationResource> entries = EnumEntriesKt.enumEntries(values());
}
