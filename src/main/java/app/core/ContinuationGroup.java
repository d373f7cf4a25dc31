/*
 * Value type pairing an index with a member list and a required color hex string, with
 * hand-written equality, hash and text form.
 */
package app.core;

import java.util.List;

public final class ContinuationGroup {

    public final int index;

    public final List members;

    public final String colorHex;

    public ContinuationGroup(int index, List members, String colorHex) {
        // Only colorHex is checked here, yet equals and hashCode dereference members too, so
        // members must also be non-null.
        Checks.checkParameter(colorHex, "colorHex");
        this.index = index;
        this.members = members;
        this.colorHex = colorHex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinuationGroup)) {
            return false;
        }
        ContinuationGroup other = (ContinuationGroup) obj;
        if (this.index != other.index || !this.members.equals(other.members) || !Checks.areEqual(this.colorHex, other.colorHex)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is (index*31 + members)*31 + colorHex. For example, index 1, an empty list
        // (hash 1) and colorHex hash h give (31+1)*31 + h = 992 + h.
        return this.colorHex.hashCode() + ((this.members.hashCode() + (Integer.hashCode(this.index) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContinuationGroup(index=");
        sb.append(this.index);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", colorHex=");
        return StringUtils.finish(sb, this.colorHex, ")");
    }
}
