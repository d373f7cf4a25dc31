/*
 * Immutable value record for a Spoolman vendor with field-by-field equals, hashCode and toString.
 * registered, name and extra are dereferenced in equals and hashCode, so they must be non-null;
 * comment, emptySpoolWeight and externalId may be null and compare through safeEquals.
 */
package app.core;

import java.util.Map;

public final class SpoolmanVendorRecord {
    public final String comment;
    public final String externalId;
    public final Double emptySpoolWeight;
    public final Object extra;
    public final String name;
    public final String registered;
    /**
     * Holds the id constructor argument; toString prints it as id=.
     */
    public final int spoolId;

    public SpoolmanVendorRecord(int id, String registered, String name, String comment, Double emptySpoolWeight, String externalId, Map extra) {
        this.spoolId = id;
        this.registered = registered;
        this.name = name;
        this.comment = comment;
        this.emptySpoolWeight = emptySpoolWeight;
        this.externalId = externalId;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {

        if (this == obj) return true;
        if (!(obj instanceof SpoolmanVendorRecord)) return false;
        SpoolmanVendorRecord spoolmanVendorRecord = (SpoolmanVendorRecord) obj;
        // Two records are equal only when all seven fields match; extra is compared with its own
        // equals.
        return this.spoolId == spoolmanVendorRecord.spoolId && this.registered.equals(spoolmanVendorRecord.registered) && this.name.equals(spoolmanVendorRecord.name) && ProfileInstallerUtils.safeEquals(this.comment, spoolmanVendorRecord.comment) && ProfileInstallerUtils.safeEquals(this.emptySpoolWeight, spoolmanVendorRecord.emptySpoolWeight) && ProfileInstallerUtils.safeEquals(this.externalId, spoolmanVendorRecord.externalId) && this.extra.equals(spoolmanVendorRecord.extra);
    }

    public final int hashCode() {
        // Hashes the fields in the same order as equals, multiplying by 31 between steps; a null
        // optional field contributes 0.
        int baseHash = HashUtils.hashString(HashUtils.hashString(Integer.hashCode(this.spoolId) * 31, this.registered, 31), this.name, 31);
        String comment = this.comment;
        int commentHash = (baseHash + (comment == null ? 0 : comment.hashCode())) * 31;
        Double weight = this.emptySpoolWeight;
        int weightHash = (commentHash + (weight == null ? 0 : weight.hashCode())) * 31;
        String externalId = this.externalId;
        // extra is added last, without a further multiply.
        return this.extra.hashCode() + ((weightHash + (externalId != null ? externalId.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "SpoolmanVendorRecord(id=" + this.spoolId + ", registered=" + this.registered + ", name=" + this.name + ", comment=" + this.comment + ", emptySpoolWeight=" + this.emptySpoolWeight + ", externalId=" + this.externalId + ", extra=" + this.extra + ")";
    }
}
