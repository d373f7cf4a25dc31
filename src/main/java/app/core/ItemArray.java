/*
 * Font family resource entry that stores the given array of font file entries by reference,
 * without copying it.
 */
package app.core;

import androidx.core.content.res.FontResourcesParserCompat;

public final class ItemArray implements FontResourcesParserCompat.FamilyResourceEntry {
    public final FontResourcesParserCompat.FontFileResourceEntry[] items;

    public ItemArray(FontResourcesParserCompat.FontFileResourceEntry[] items) {
        this.items = items;
    }
}
