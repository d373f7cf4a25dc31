/*
 * Immutable value that holds a badge's text, tone and accessibility description and compares by
 * all three. The constructor rejects a null text or description, and equals, hashCode and toString
 * all read the same three fields.
 */
package app.core;

/**
 * Text, tone and accessibility description of an alert badge.
 */
public final class AlertBadgeState {
    public final String text;
    public final BadgeTone tone;
    public final String contentDescription;

    public AlertBadgeState(String text, BadgeTone tone, String contentDescription) {
        // Only text and contentDescription are null-checked; tone is stored as passed.
        ProfileInstallerUtils.checkNotNullParameter(text, "text");
        ProfileInstallerUtils.checkNotNullParameter(contentDescription, "contentDescription");
        this.text = text;
        this.tone = tone;
        this.contentDescription = contentDescription;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertBadgeState)) {
            return false;
        }
        AlertBadgeState other = (AlertBadgeState) o;
        if (!ProfileInstallerUtils.safeEquals(text, other.text)) {
            return false;
        }
        // Tone is compared by reference, while the two strings go through the null-tolerant
        // safeEquals.
        if (tone != other.tone) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(contentDescription, other.contentDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((text·31 + tone)·31 + description), over the same three fields
        // equals checks, so equal states always hash equally.
        int result = text.hashCode() * 31;
        result = (tone.hashCode() + result) * 31;
        return contentDescription.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("AlertBadgeState(text=").append(text).append(", tone=").append(tone)
                .append(", contentDescription="), contentDescription, ")");
    }
}
