package app.core;

/**
 * The brand an agent reports for the printer UI it serves; UNKNOWN until it says.
 */
public enum UiBrand {
    UNKNOWN
}
