/*
 * Value key pairing a printer id with a revision number, both set once in the constructor and
 * compared through equals and hashCode.
 */
package app.core;

import app.core.q00;

public final class MotionSourceKey {
    public final String printerId;

    public final long revision;

    public MotionSourceKey(String printerId, long revision) {
        q00.t(printerId, "printerId");
        this.printerId = printerId;
        this.revision = revision;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MotionSourceKey)) return false;
        MotionSourceKey other2 = (MotionSourceKey) other;
        if (!q00.n(this.printerId, other2.printerId)) return false;
        return this.revision == other2.revision;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus Long.hashCode(revision); for printerId "a" (hash
        // 97) and revision 2 that is 3007 + 2 = 3009.
        int result = this.printerId.hashCode();
        result *= 31;
        return Long.hashCode(this.revision) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalMotionSource(printerId=");
        sb.append(this.printerId);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(")");
        return sb.toString();
    }
}
