/*
 * Groups one interface's traffic counters into a value type: the constructor stores all nine
 * values as given, and equals, hashCode and toString each read the same nine fields in the same
 * order. The fields are boxed Long and Double, so equality and hashing go through Objects.equals
 * and Objects.hash, which accept null without throwing.
 */
package app.core;

import java.util.Objects;

/**
 * Traffic counters of one network interface from Moonraker's proc stats: bytes, bandwidth,
 * errors and drops in each direction. Counters the host doesn't report are null.
 */
public final class NetworkStats {
    public final String name;
    public final Long rxBytes;
    public final Long txBytes;
    public final Double rxBandwidth;
    public final Double txBandwidth;
    public final Long rxErrors;
    public final Long txErrors;
    public final Long rxDropped;
    public final Long txDropped;

    /**
     * Any counter may be null; nothing here checks ranges, so negative or zero values are kept as
     * passed.
     */
    public NetworkStats(String name, Long rxBytes, Long txBytes, Double rxBandwidth, Double txBandwidth, Long rxErrors, Long txErrors, Long rxDropped, Long txDropped) {
        this.name = name;
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
        this.rxBandwidth = rxBandwidth;
        this.txBandwidth = txBandwidth;
        this.rxErrors = rxErrors;
        this.txErrors = txErrors;
        this.rxDropped = rxDropped;
        this.txDropped = txDropped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkStats)) {
            return false;
        }
        NetworkStats other = (NetworkStats) obj;
        // Objects.equals on Double uses Double.equals, so two NaN bandwidths match while 0.0 and
        // -0.0 do not; two null counters also match.
        return Objects.equals(this.name, other.name) && Objects.equals(this.rxBytes, other.rxBytes) && Objects.equals(this.txBytes, other.txBytes) && Objects.equals(this.rxBandwidth, other.rxBandwidth) && Objects.equals(this.txBandwidth, other.txBandwidth) && Objects.equals(this.rxErrors, other.rxErrors) && Objects.equals(this.txErrors, other.txErrors) && Objects.equals(this.rxDropped, other.rxDropped) && Objects.equals(this.txDropped, other.txDropped);
    }

    @Override
    public final int hashCode() {
        // Objects.hash reads the fields in the same order as equals, which keeps equal objects at
        // equal hashes.
        return Objects.hash(this.name, this.rxBytes, this.txBytes, this.rxBandwidth, this.txBandwidth, this.rxErrors, this.txErrors, this.rxDropped, this.txDropped);
    }

    @Override
    public final String toString() {
        // Null counters print as the text null.
        return "NetworkStats(name=" + this.name + ", rxBytes=" + this.rxBytes + ", txBytes=" + this.txBytes + ", rxBandwidth=" + this.rxBandwidth + ", txBandwidth=" + this.txBandwidth + ", rxErrors=" + this.rxErrors + ", txErrors=" + this.txErrors + ", rxDropped=" + this.rxDropped + ", txDropped=" + this.txDropped + ")";
    }
}
