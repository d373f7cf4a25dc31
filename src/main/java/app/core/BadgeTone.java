// Tone of a navigation alert badge (AlertBadgeState.tone): DANGER draws it in the error colour, ACCENT in the text colour.
package app.core;

public enum BadgeTone {
    ACCENT,
    DANGER
}
