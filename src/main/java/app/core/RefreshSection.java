package app.core;

/**
 * Sections of printer data that an event can ask to reload.
 */
public enum RefreshSection {
    JOB_QUEUE,
    PRINT_HISTORY,
    ANNOUNCEMENTS,
    MACHINE_DIAGNOSTICS
}
