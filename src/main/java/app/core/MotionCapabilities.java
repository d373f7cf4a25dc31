/*
 * Wraps one leveling set as a value object, storing the set as given, so changes made to it
 * through another reference alter this object's equality and hash.
 */
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Value type that compares and hashes only the leveling set. The no-argument constructor uses
 * SetsKt.emptySet().
 */
public final class MotionCapabilities {
    public final Set leveling;

    public MotionCapabilities(Set leveling) {
        this.leveling = leveling;
    }

    public MotionCapabilities() {
        this(SetsKt.emptySet());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionCapabilities)) {
            return false;
        }
        if (!q00.n(this.leveling, ((MotionCapabilities) obj).leveling)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The set's own hash is used, so a null leveling throws; under the Set contract, {a, b}
        // and {b, a} hash the same.
        return this.leveling.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalMotionCapabilities(leveling=" + this.leveling + ")";
    }
}
