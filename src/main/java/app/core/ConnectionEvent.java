/*
 * Immutable value for a connected profile: a profile id plus a Payload of selection id, address,
 * port and TLS flag, compared by value. getTargetId exposes the profile id through
 * CoordinatedConnectionState, and equals, hashCode and toString each cover both fields, with
 * Payload's versions covering all four of its own.
 */
package app.core;

import java.util.Objects;

/**
 * Coordinated connection state: a profile is connected; the payload says where and under which
 * selection id the connection was made.
 */
public final class ConnectionEvent implements CoordinatedConnectionState {
    public final String profileId;
    public final Payload payload;

    public ConnectionEvent(String profileId, Payload payload) {
        this.profileId = profileId;
        this.payload = payload;
    }

    @Override // app.core.CoordinatedConnectionState
    public final String getTargetId() {
        // The target id is the profile id itself, and may be null because the constructor accepts
        // any value.
        return this.profileId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if (!(obj instanceof ConnectionEvent)) {
            return false;
        }
        ConnectionEvent other = (ConnectionEvent) obj;
        return Objects.equals(this.profileId, other.profileId) && Objects.equals(this.payload, other.payload);
    }

    public final int hashCode() {
        // Null fields hash as 0, so an event with both fields null hashes to 0.
        return Objects.hashCode(this.profileId) * 31 + Objects.hashCode(this.payload);
    }

    public final String toString() {
        return "Connected(profileId=" + this.profileId + ", payload=" + this.payload + ")";
    }

    /** Where the connection goes: selection id, host address, port and whether TLS is used. */
    public static final class Payload {
        public final long id;
        public final String address;
        public final int port;
        public final boolean secure;

        public Payload(long id, String address, int port, boolean secure) {
            this.id = id;
            this.address = address;
            this.port = port;
            this.secure = secure;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Payload)) {
                return false;
            }
            Payload other = (Payload) obj;
            return this.id == other.id && Objects.equals(this.address, other.address) && this.port == other.port && this.secure == other.secure;
        }

        public final int hashCode() {
            // Example: id 5, a null address, port 80 and not secure give ((5*31+0)*31+80)*31+1237
            // = 152672, where 1237 is Boolean.hashCode(false).
            return ((Long.hashCode(this.id) * 31 + Objects.hashCode(this.address)) * 31 + this.port) * 31 + Boolean.hashCode(this.secure);
        }

        public final String toString() {
            return "Payload(id=" + this.id + ", address=" + this.address + ", port=" + this.port + ", secure=" + this.secure + ")";
        }
    }
}
