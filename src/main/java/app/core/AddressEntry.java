/*
 * Value holder for one address of a network interface, compared by all three of its fields.
 * equals, hashCode and toString each use family, address and isLinkLocal, so two entries with the
 * same texts and flag are equal and hash alike, and sets or map keys treat them as one entry.
 */
package app.core;

import java.util.Objects;

/**
 * One IP address of a network interface: its family ("ipv4", "ipv6"), the address and whether it
 * is link-local.
 */
public final class AddressEntry {
    public final String family;
    public final String address;
    public final boolean isLinkLocal;

    public AddressEntry(String family, String address, boolean isLinkLocal) {
        this.family = family;
        this.address = address;
        this.isLinkLocal = isLinkLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressEntry)) {
            return false;
        }
        AddressEntry other = (AddressEntry) obj;
        // Objects.equals lets a null family or address match only another null, and the link-local
        // flags must agree too.
        return Objects.equals(this.family, other.family) && Objects.equals(this.address, other.address) && this.isLinkLocal == other.isLinkLocal;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.family, this.address, this.isLinkLocal);
    }

    @Override
    public final String toString() {
        return "AddressEntry(family=" + this.family + ", address=" + this.address + ", isLinkLocal=" + this.isLinkLocal + ")";
    }
}
