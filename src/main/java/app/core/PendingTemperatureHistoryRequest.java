/*
 * Gives the request value semantics through hand-written equals, hashCode and toString over both
 * fields, so it can serve as a hash key. Neither field is null-checked, yet both are dereferenced
 * in equals and hashCode.
 */
package app.core;

import java.util.Set;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Pairs the requested object names with the CompletableDeferred that completes them. Two requests are
 * equal only when both fields are equal.
 */
public final class PendingTemperatureHistoryRequest {
    public final Set objectNames;
    public final CompletableDeferred deferred;

    public PendingTemperatureHistoryRequest(Set objectNames, CompletableDeferred deferred) {
        this.objectNames = objectNames;
        this.deferred = deferred;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; any other type or any unequal field returns false.
        if (this != other) {
            if (other instanceof PendingTemperatureHistoryRequest otherRequest) {
                Set names = this.objectNames;
                Set otherNames = otherRequest.objectNames;
                if (names.equals(otherNames) && this.deferred.equals(otherRequest.deferred)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a name-set hash of 5 and a deferred hash of 7 give 5 * 31 + 7 = 162.
        return this.objectNames.hashCode() * 31 + this.deferred.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingTemperatureHistoryRequest(objectNames=" + this.objectNames + ", deferred=" + this.deferred + ")";
    }
}
