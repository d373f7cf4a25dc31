/*
 * Value holding one printer id, with equality, hash and text form based on it alone; hashCode
 * calls printerId.hashCode() directly, so it throws NullPointerException for a null id.
 */
package app.core;

public final class Resync implements Marker2 {
    public final String printerId;

    public Resync(String printerId) {
        this.printerId = printerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resync)) return false;
        Resync that = (Resync) o;
        return Intrinsics.safeEquals(printerId, that.printerId);
    }

    @Override
    public final int hashCode() {
        return printerId.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtil.appendTail(new StringBuilder("Resync(printerId="), printerId, ")");
    }
}
