package app.core;

import java.util.Objects;

/**
 * Which printer a hero image operation (pick, save, load) is for: the profile id and the profile selection generation it started under, so a result for an older selection is dropped.
 */
public final class PrinterHeroImageOperationContext {
    public final String profileId;
    public final long profileSelectionGeneration;

    public PrinterHeroImageOperationContext(String profileId, long profileSelectionGeneration) {
        this.profileId = profileId;
        this.profileSelectionGeneration = profileSelectionGeneration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterHeroImageOperationContext)) {
            return false;
        }
        PrinterHeroImageOperationContext other = (PrinterHeroImageOperationContext) obj;
        return Objects.equals(this.profileId, other.profileId)
                && this.profileSelectionGeneration == other.profileSelectionGeneration;
    }

    public final int hashCode() {
        return (Objects.hashCode(this.profileId)) * 31 + Long.hashCode(this.profileSelectionGeneration);
    }

    public final String toString() {
        return "PrinterHeroImageOperationContext(profileId=" + this.profileId + ", profileSelectionGeneration=" + this.profileSelectionGeneration + ")";
    }
}
