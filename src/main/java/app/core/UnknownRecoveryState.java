package app.core;

/**
 * Stateless: every instance equals every other and all share one constant hash, so it behaves as a
 * single value.
 */
public final class UnknownRecoveryState implements Marker6 {
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UnknownRecoveryState)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -1000316570;
    }

    public final String toString() {
        return "Unknown(message=\u6062\u590d\u7ed3\u679c\u672a\u77e5\uff0c\u6307\u4ee4\u53ef\u80fd\u5df2\u5230\u8fbe\uff1b\u8bf7\u73b0\u573a\u786e\u8ba4\uff0c\u4e0d\u8981\u91cd\u590d\u53d1\u9001\u3002)";
    }
}
