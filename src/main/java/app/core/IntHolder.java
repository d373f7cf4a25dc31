/*
 * A mutable int box whose toString shows the value and the identity hash in hex. For example,
 * value 5 with hash 255 gives "IntRef(element = 5)@ff".
 */
package app.core;

public final class IntHolder {
    public int value = 0;

    @Override
    public final String toString() {
        int i = this.value;
        int hashCode = hashCode();
        CommonUtilsKt.checkRadix(16);
        String toString = Integer.toString(hashCode, 16);
        ProfileInstallerUtils.checkNotNullExpressionValue(toString, "toString(...)");
        return "IntRef(element = " + i + ")@" + toString;
    }
}
