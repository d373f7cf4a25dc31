/*
 * Value type for a route in okhttp. Two routes are equal when address, proxy and socket address
 * all match via safeEquals. hashCode combines the three hashes, and toString shows only the socket
 * address.
 */
package app.core;

import java.net.InetSocketAddress;
import okhttp3.Address;
import java.net.Proxy;

/** Concrete route: address, proxy and socket address. */
public final class ProxyRoute {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ProxyRoute(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        // Only socketAddress is checked at construction; hashCode also calls address.hashCode and
        // proxy.hashCode, so those must be non-null to hash.
        ProfileInstallerUtils.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override public boolean equals(Object obj) {
        if (obj instanceof ProxyRoute) {
            ProxyRoute other = (ProxyRoute) obj;
            return ProfileInstallerUtils.safeEquals(other.address, this.address)
                && ProfileInstallerUtils.safeEquals(other.proxy, this.proxy)
                && ProfileInstallerUtils.safeEquals(other.socketAddress, this.socketAddress);
        }
        return false;
    }

    @Override public int hashCode() {
        // Gives ((17*31+a)*31+b)*31+c for hashes a, b and c, with int overflow wrapping.
        int result = 17;
        result = 31 * result + this.address.hashCode();
        result = 31 * result + this.proxy.hashCode();
        result = 31 * result + this.socketAddress.hashCode();
        return result;
    }

    @Override public String toString() {
        return "Route{" + this.socketAddress + "}";
    }
}
