/*
 * Wraps a long read as an unsigned 64-bit value. Ordering flips the sign bit so that signed
 * comparison matches unsigned order, and toString prints the unsigned decimal.
 */
package app.core;

public final class UnsignedLong implements Comparable {
    public final long value;

    @Override
    public final int compareTo(Object obj) {
        long unsigned_value = ((UnsignedLong) obj).value;
        // XOR with Long.MIN_VALUE maps 0 to the smallest signed long and -1 (2^64-1) to the
        // largest, so 1 sorts below -1.
        return ProfileInstallerUtils.compareLongs(this.value ^ Long.MIN_VALUE, unsigned_value ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedLong) && this.value == ((UnsignedLong) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long unsigned_value = this.value;
        if (unsigned_value >= 0) {
            CommonUtilsKt.checkRadix(10);
            String text = Long.toString(unsigned_value, 10);
            ProfileInstallerUtils.requireNonNullNamed(text, "toString(...)");
            return text;
        }
        // Values above Long.MAX_VALUE: unsigned division by the radix, then append the last digit
        long radix = 10;
        // Halving first keeps the division unsigned; the doubled quotient can fall short by one,
        // which is corrected below. For -1, quotient 1844674407370955160 and remainder 15 become
        // 1844674407370955161 and 5.
        long quotient = ((unsigned_value >>> 1) / radix) << 1;
        long remainder = unsigned_value - (quotient * radix);
        if (remainder >= radix) {
            remainder -= radix;
            quotient++;
        }
        CommonUtilsKt.checkRadix(10);
        String head = Long.toString(quotient, 10);
        ProfileInstallerUtils.requireNonNullNamed(head, "toString(...)");
        CommonUtilsKt.checkRadix(10);
        String tail = Long.toString(remainder, 10);
        ProfileInstallerUtils.requireNonNullNamed(tail, "toString(...)");
        return head.concat(tail);
    }

    public UnsignedLong(long value) {
        this.value = value;
    }
}
