/*
 * Groups one interface's name, MAC address and address list into a value type whose equals,
 * hashCode and toString all read the same three fields, so two instances built from equal data
 * compare equal and hash alike.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * The addresses of one network interface from Moonraker's system info: interface name, MAC
 * address and IP addresses.
 */
public final class NetworkAddresses {
    public final String name;
    public final String macAddress;
    public final List<AddressEntry> addresses;

    public NetworkAddresses(String name, String macAddress, List addresses) {
        this.name = name;
        this.macAddress = macAddress;
        this.addresses = addresses;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkAddresses)) {
            return false;
        }
        NetworkAddresses other = (NetworkAddresses) obj;
        // Objects.equals counts two null fields as equal; addresses goes through List.equals, so
        // the same entries in another order do not match.
        return Objects.equals(this.name, other.name) && Objects.equals(this.macAddress, other.macAddress) && Objects.equals(this.addresses, other.addresses);
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the same three fields keeps the hash consistent with equals.
        return Objects.hash(this.name, this.macAddress, this.addresses);
    }

    @Override
    public final String toString() {
        return "NetworkAddresses(name=" + this.name + ", macAddress=" + this.macAddress + ", addresses=" + this.addresses + ")";
    }
}
