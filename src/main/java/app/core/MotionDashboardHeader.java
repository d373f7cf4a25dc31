/*
 * Stateless marker type: every instance equals every other, shares one constant hash and prints
 * the same fixed title and subtitle text.
 */
package app.core;

public final class MotionDashboardHeader {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MotionDashboardHeader;
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with equals, which treats all instances as equal.
        return 36036136 + 243351393;
    }

    @Override
    public final String toString() {
        return "MotionDashboardHeader(title=\u8fd0\u52a8, subtitle=\u5de5\u5177\u5934\u4e0e Z \u8f74\u8fd0\u52a8\u63a7\u5236)";
    }
}
