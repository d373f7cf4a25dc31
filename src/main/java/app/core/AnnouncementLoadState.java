package app.core;

/**
 * Load state of a list fetched from the printer (files, job queue, history, announcements).
 */
public enum AnnouncementLoadState {
    Loading,
    Ready,
    Error
}
