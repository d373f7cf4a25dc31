/*
 * Tests current and other against min and max using a mask of allowed outcomes. Each 4-bit group
 * holds 1 for greater, 2 for equal and 4 for less. The groups are, from the low end: current
 * against min, current against max, other against min, and other against max. A group with no bits
 * set is not checked.
 */
package app.core;

public final class ConstraintSet {
    public int current;
    public int mask;
    public int max;
    public int min;
    public int other;

    public final boolean matches() {
        int comparison;
        // Example: mask 0x42, current 5, min 5, max 9. Equal gives 2, which is allowed; less than
        // max gives 4, shifted to 0x40, which is also allowed; so the result is true.
        if ((this.mask & 0x7) != 0) {
            int left = this.current;
            int right = this.min;
            comparison = left > right ? 1 : (left == right ? 2 : 4);
            if ((this.mask & comparison) == 0) {
                return false;
            }
        }
        if ((this.mask & 0x70) != 0) {
            int left = this.current;
            int right = this.max;
            comparison = left > right ? 1 : (left == right ? 2 : 4);
            if ((this.mask & (comparison << 4)) == 0) {
                return false;
            }
        }
        if ((this.mask & 0x700) != 0) {
            int left = this.other;
            int right = this.min;
            comparison = left > right ? 1 : (left == right ? 2 : 4);
            if ((this.mask & (comparison << 8)) == 0) {
                return false;
            }
        }
        if ((this.mask & 0x7000) != 0) {
            int left = this.other;
            int right = this.max;
            comparison = left > right ? 1 : (left == right ? 2 : 4);
            if ((this.mask & (comparison << 12)) == 0) {
                return false;
            }
        }
        return true;
    }
}
