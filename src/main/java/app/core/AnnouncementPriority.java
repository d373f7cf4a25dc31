package app.core;

/**
 * Priority of a Moonraker announcement; UNKNOWN for any other value.
 */
public enum AnnouncementPriority {
    NORMAL,
    HIGH,
    UNKNOWN
}
