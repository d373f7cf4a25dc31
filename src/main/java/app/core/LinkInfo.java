package app.core;

import java.util.Objects;

/**
 * The link of one network interface (a CAN bus, for one): its driver, bit rate and transmit queue
 * length, the last two null when not reported.
 */
public final class LinkInfo {
    public final String name;
    public final String driver;
    public final Long bitrate;
    public final Long txQueueLen;

    public LinkInfo(String name, String driver, Long bitrate, Long txQueueLen) {
        this.name = name;
        this.driver = driver;
        this.bitrate = bitrate;
        this.txQueueLen = txQueueLen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkInfo)) {
            return false;
        }
        LinkInfo other = (LinkInfo) obj;
        return Objects.equals(this.name, other.name) && Objects.equals(this.driver, other.driver) && Objects.equals(this.bitrate, other.bitrate) && Objects.equals(this.txQueueLen, other.txQueueLen);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.driver, this.bitrate, this.txQueueLen);
    }

    @Override
    public final String toString() {
        return "LinkInfo(name=" + this.name + ", driver=" + this.driver + ", bitrate=" + this.bitrate + ", txQueueLen=" + this.txQueueLen + ")";
    }
}
