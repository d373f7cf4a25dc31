package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a PTZ move is expressed: a velocity (continuous), a step from where the camera is
 * (relative), or a target position (absolute). PtzOptions picks entries by index in this order.
 */
public enum SpaceKind {
    CONTINUOUS,
    RELATIVE,
    ABSOLUTE;

    public static final EnumEntries<SpaceKind> entries = EnumEntriesKt.enumEntries(values());
}
