package app.core;

/**
 * The field a Spoolman list search matches on; each kind of record maps it to its own query field.
 */
public enum SortField {
    NAME,
    MATERIAL,
    VENDOR_NAME,
    LOT_NUMBER,
    LOCATION,
    ARTICLE_NUMBER,
    EXTERNAL_ID
}
