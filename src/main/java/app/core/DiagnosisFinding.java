/*
 * Immutable value for one diagnosis finding: a title, lists of evidence, possible causes and
 * manual actions, and a confidence, all compared and hashed field by field.
 */
package app.core;

import java.util.List;

public final class DiagnosisFinding {
    public final String title;
    public final List<String> evidence;
    public final List<String> possibleCauses;
    public final List<String> manualActions;
    public final Confidence confidence;

    /**
     * Only the three lists are null-checked, yet title and confidence must be non-null too: equals
     * dereferences title, and hashCode dereferences both.
     */
    public DiagnosisFinding(String title, List<String> evidence, List<String> possibleCauses, List<String> manualActions, Confidence confidence) {
        Intrinsics.checkNotNullParameter(evidence, "evidence");
        Intrinsics.checkNotNullParameter(possibleCauses, "possibleCauses");
        Intrinsics.checkNotNullParameter(manualActions, "manualActions");
        this.title = title;
        this.evidence = evidence;
        this.possibleCauses = possibleCauses;
        this.manualActions = manualActions;
        this.confidence = confidence;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosisFinding)) {
            return false;
        }
        DiagnosisFinding that = (DiagnosisFinding) other;
        if (!title.equals(that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(evidence, that.evidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(possibleCauses, that.possibleCauses)) {
            return false;
        }
        if (!Intrinsics.areEqual(manualActions, that.manualActions)) {
            return false;
        }
        // Confidence is compared with ==, by identity.
        return confidence == that.confidence;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in the same field order as equals, so equal findings
        // hash equally.
        int result = title.hashCode();
        result = result * 31 + evidence.hashCode();
        result = result * 31 + possibleCauses.hashCode();
        result = result * 31 + manualActions.hashCode();
        return result * 31 + confidence.hashCode();
    }

    @Override
    public String toString() {
        return "AiDiagnosisFinding(title=" + title + ", evidence=" + evidence + ", possibleCauses=" + possibleCauses +
                ", manualActions=" + manualActions + ", confidence=" + confidence + ")";
    }
}
