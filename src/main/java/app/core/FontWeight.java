/*
 * Comparable wrapper for a font weight in the range 1 to 1000, ordered, compared and hashed by
 * that number alone. A static block creates the nine standard weights from 100 through 900. It
 * exposes five of them as named constants and passes the full array to Lists.freeze.
 */
package app.core;

public final class FontWeight implements Comparable {
    public static final FontWeight Bold;
    public static final FontWeight Medium;
    public static final FontWeight Normal;
    public static final FontWeight SemiBold;
    public static final FontWeight W600;
    public final int weight;

    static {
        FontWeight[] fontWeightArr = new FontWeight[9];
        fontWeightArr[0] = new FontWeight(100);
        fontWeightArr[1] = new FontWeight(200);
        fontWeightArr[2] = new FontWeight(300);
        FontWeight w400 = new FontWeight(400);
        FontWeight w500 = new FontWeight(500);
        FontWeight w600 = new FontWeight(600);
        FontWeight w700 = new FontWeight(700);
        FontWeight w800 = new FontWeight(800);
        FontWeight w900 = new FontWeight(900);
        // W600 and SemiBold refer to the same instance, so they are equal even by reference.
        W600 = w600;
        Normal = w400;
        Medium = w500;
        SemiBold = w600;
        Bold = w700;
        fontWeightArr[3] = w400;
        fontWeightArr[4] = w500;
        fontWeightArr[5] = w600;
        fontWeightArr[6] = w700;
        fontWeightArr[7] = w800;
        fontWeightArr[8] = w900;
        Lists.freeze(fontWeightArr);
    }

    public FontWeight(int i) {
        // The field is set before the range check; 0 or 1001 reach failIllegalArgument, while 1
        // and 1000 pass.
        this.weight = i;
        if (!(1 <= i && i < 1001)) {
            ThrowHelpers.failIllegalArgument("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        return Intrinsics.compareInts(this.weight, ((FontWeight) obj).weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FontWeight) && this.weight == ((FontWeight) obj).weight;
    }

    @Override
    public final int hashCode() {
        // Equal weights give equal hashes, which keeps hashCode consistent with equals.
        return this.weight;
    }

    @Override
    public final String toString() {
        return Checks.appendField(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
