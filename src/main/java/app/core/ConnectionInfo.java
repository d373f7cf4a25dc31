/*
 * Immutable value holding a connection's klipper state, its state message and its hostname, with
 * equals, hashCode and toString built over all three fields.
 */
package app.core;

public final class ConnectionInfo {
    public final String klipperState;
    public final String klipperStateMessage;
    public final String hostname;


    public ConnectionInfo(String klipperState, int defaultsMask, String klipperStateMessage, String hostname) {
        // Bit 2 of defaultsMask swaps the passed message for an empty string before the null
        // checks run, so a null message is accepted in that case.
        if((defaultsMask & 2) != 0) {
            klipperStateMessage = "";
        }

        ProfileInstallerUtils.checkNotNullParameter(klipperState, "klipperState");
        ProfileInstallerUtils.checkNotNullParameter(klipperStateMessage, "klipperStateMessage");
        ProfileInstallerUtils.checkNotNullParameter(hostname, "hostname");
        this.klipperState = klipperState;
        this.klipperStateMessage = klipperStateMessage;
        this.hostname = hostname;
    }

    public final String getKlipperState() {
        return this.klipperState;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise all three fields must match, with the state
        // compared through ProfileInstallerUtils.safeEquals.
        if(this != other) {
            if(other instanceof ConnectionInfo) {
                String informationRemoteId = ((ConnectionInfo)other).klipperState;
                if(ProfileInstallerUtils.safeEquals(this.klipperState, informationRemoteId)) {
                    if(this.klipperStateMessage.equals(((ConnectionInfo)other).klipperStateMessage)) {
                        if(this.hostname.equals(((ConnectionInfo)other).hostname)) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three field hashes are combined with the multiplier 31, in the same field order that
        // equals uses.
        return HashUtils.hashString(HashUtils.hashString(this.klipperState.hashCode() * 0x1F, this.klipperStateMessage, 31), this.hostname, 31);
    }

    @Override
    public final String toString() {
        // The text always ends with snapshot=null, a field this class does not hold.
        return StringBuilders.finish(new StringBuilder("MoonrakerConnectionInfo(klipperState=").append(this.klipperState)
                .append(", klipperStateMessage=").append(this.klipperStateMessage).append(", hostname="), this.hostname, ", snapshot=null)");
    }
}
