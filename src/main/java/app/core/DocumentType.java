package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The legal documents of a set. key names the document's entry under "documents" in the legal
 * set's JSON; the set must hold exactly these entries.
 */
public enum DocumentType {
    PRIVACY("privacy"),
    PERSONAL_INFORMATION("personalInformation");

    public static final EnumEntries<DocumentType> entries = EnumEntriesKt.enumEntries(values());
    public final String key;

    DocumentType(String key) {
        this.key = key;
    }
}
