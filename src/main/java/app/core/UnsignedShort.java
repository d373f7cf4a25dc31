package app.core;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    /**
     * Compares as unsigned, so (short) -1 counts as 65535 and sorts above 1.
     */
    @Override
    public final int compareTo(Object obj) {
        int val1 = this.value & 0xFFFF;
        short other = ((UnsignedShort) obj).value;
        return ProfileInstallerUtils.compareInts(val1, other & 0xFFFF);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof UnsignedShort) {
            return this.value == ((UnsignedShort) obj).value;
        }
        return false;
    }

    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    /**
     * Prints the unsigned value, so (short) -1 prints as 65535.
     */
    public final String toString() {
        return String.valueOf((this.value & 0xFFFF));
    }
}
