package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a multi-colour filament's colours run: around the strand (coaxial) or along it
 * (longitudinal). value is Spoolman's multi_color_direction text.
 */
public enum FilamentMaterial {
    COAXIAL("coaxial"),
    LONGITUDINAL("longitudinal");

    public static final EnumEntries<FilamentMaterial> entries = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<FilamentMaterial> ENTRIES = entries;

    public final String value;

    FilamentMaterial(String value) {
        this.value = value;
    }
}
