/*
 * Immutable value for a range from start to end plus a right-to-left flag. equals, hashCode and
 * toString all use the same three fields, so two runs with equal bounds and direction are
 * interchangeable.
 */
package app.core;

public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start) {
            return false;
        }
        if (this.end != bidiRun.end) {
            return false;
        }
        return this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        int startHash = Integer.hashCode(this.start) * 31;
        // Boolean.hashCode adds 1231 for a right-to-left run and 1237 otherwise to the combined
        // start and end hash.
        return Boolean.hashCode(this.isRtl) + Checks.hashInt(this.end, startHash, 31);
    }

    @Override
    public final String toString() {
        int start = this.start;
        int end = this.end;
        boolean isRtl = this.isRtl;
        StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(start);
        sb.append(", end=");
        sb.append(end);
        sb.append(", isRtl=");
        sb.append(isRtl);
        sb.append(")");
        return sb.toString();
    }
}
