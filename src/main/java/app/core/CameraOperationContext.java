/*
 * Pairs a profile id with a selection generation as a value. Two instances are equal when the ids
 * match under q00.n and the generations are equal, and hashCode and toString use the same two
 * fields.
 */
package app.core;

public final class CameraOperationContext {
    public final String profileId;
    public final long selectionGeneration;

    public CameraOperationContext(String profileId, long selectionGeneration) {
        this.profileId = profileId;
        this.selectionGeneration = selectionGeneration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraOperationContext)) {
            return false;
        }
        CameraOperationContext that = (CameraOperationContext) other;
        if (!q00.n(this.profileId, that.profileId)) {
            return false;
        }
        return this.selectionGeneration == that.selectionGeneration;
    }

    @Override
    public final int hashCode() {
        // profileId must be non-null here, or this throws NullPointerException. For generation 5,
        // the result is 31 times the id's hash plus 5.
        int result = this.profileId.hashCode() * 31;
        return Long.hashCode(this.selectionGeneration) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraOperationContext(profileId=").append(this.profileId)
                .append(", selectionGeneration=");
        return StringBuilderUtils.appendTail(this.selectionGeneration, ")", builder);
    }
}
