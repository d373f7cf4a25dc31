/*
 * Value pairing a generation counter with a session snapshot; two contexts are equal only when
 * their generations match and their snapshots compare equal.
 */
package app.core;

public final class PrinterProfileAssociationContext {
    public final long generation;
    public final SessionSnapshot session;

    public PrinterProfileAssociationContext(long j, SessionSnapshot sessionSnapshot) {
        this.generation = j;
        this.session = sessionSnapshot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterProfileAssociationContext)) {
            return false;
        }
        PrinterProfileAssociationContext printerProfileAssociationContext = (PrinterProfileAssociationContext) obj;
        // The numeric comparison runs first, so snapshots are compared only when the generations
        // agree.
        if (this.generation != printerProfileAssociationContext.generation) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.session, printerProfileAssociationContext.session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // session must be non-null when hashing; the result is the session hash + 31 ×
        // Long.hashCode(generation), so generation 2 adds 62.
        return this.session.hashCode() + (Long.hashCode(this.generation) * 31);
    }

    @Override
    public final String toString() {
        return "PrinterProfileAssociationContext(generation=" + this.generation + ", session=" + this.session + ")";
    }
}
