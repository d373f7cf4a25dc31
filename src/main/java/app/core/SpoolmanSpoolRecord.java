/*
 * Holds one spool record in final fields: an int id, a registration string, a filament snapshot,
 * nullable Double price, weights and lengths, nullable text fields, an archived flag, first and
 * last use as strings, and an extra map. equals and hashCode visit all seventeen fields in
 * declaration order, so two records are equal only when every field matches. toString prints them
 * all in data-class form.
 */
package app.core;

import java.util.Map;

public final class SpoolmanSpoolRecord {
    public final int id;
    public final String registered;
    /**
     * registered, filament and extra are dereferenced directly in equals and hashCode, so they
     * must not be null.
     */
    public final FilamentSnapshot filament;
    public final Double price;
    public final Double initialWeight;
    public final Double spoolWeight;
    public final Double remainingWeight;
    public final Double usedWeight;
    public final Double remainingLength;
    public final Double usedLength;
    public final String location;
    public final String lotNumber;
    public final String comment;
    public final boolean archived;
    public final String firstUsed;
    public final String lastUsed;
    /**
     * It is declared as Object, but the constructor only accepts a Map. Equality and hashing use
     * that map's own equals and hashCode.
     */
    public final Object extra;

    public SpoolmanSpoolRecord(int id, String registered, FilamentSnapshot filament, Double price, Double initialWeight, Double spoolWeight, Double remainingWeight, Double usedWeight, Double remainingLength, Double usedLength, String location, String lotNumber, String comment, boolean archived, String firstUsed, String lastUsed, Map extra) {
        this.id = id;
        this.registered = registered;
        this.filament = filament;
        this.price = price;
        this.initialWeight = initialWeight;
        this.spoolWeight = spoolWeight;
        this.remainingWeight = remainingWeight;
        this.usedWeight = usedWeight;
        this.remainingLength = remainingLength;
        this.usedLength = usedLength;
        this.location = location;
        this.lotNumber = lotNumber;
        this.comment = comment;
        this.archived = archived;
        this.firstUsed = firstUsed;
        this.lastUsed = lastUsed;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes first. The instanceof check then makes null or any other type
        // return false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpoolmanSpoolRecord)) {
            return false;
        }
        SpoolmanSpoolRecord spoolmanSpoolRecord = (SpoolmanSpoolRecord) obj;
        // Fields are compared in declaration order, and && stops at the first mismatch. The
        // nullable fields go through ProfileInstallerUtils.safeEquals, while id and archived use
        // == and registered, filament and extra call equals directly.
        return this.id == spoolmanSpoolRecord.id && this.registered.equals(spoolmanSpoolRecord.registered) && this.filament.equals(spoolmanSpoolRecord.filament) && ProfileInstallerUtils.safeEquals(this.price, spoolmanSpoolRecord.price) && ProfileInstallerUtils.safeEquals(this.initialWeight, spoolmanSpoolRecord.initialWeight) && ProfileInstallerUtils.safeEquals(this.spoolWeight, spoolmanSpoolRecord.spoolWeight) && ProfileInstallerUtils.safeEquals(this.remainingWeight, spoolmanSpoolRecord.remainingWeight) && ProfileInstallerUtils.safeEquals(this.usedWeight, spoolmanSpoolRecord.usedWeight) && ProfileInstallerUtils.safeEquals(this.remainingLength, spoolmanSpoolRecord.remainingLength) && ProfileInstallerUtils.safeEquals(this.usedLength, spoolmanSpoolRecord.usedLength) && ProfileInstallerUtils.safeEquals(this.location, spoolmanSpoolRecord.location) && ProfileInstallerUtils.safeEquals(this.lotNumber, spoolmanSpoolRecord.lotNumber) && ProfileInstallerUtils.safeEquals(this.comment, spoolmanSpoolRecord.comment) && this.archived == spoolmanSpoolRecord.archived && ProfileInstallerUtils.safeEquals(this.firstUsed, spoolmanSpoolRecord.firstUsed) && ProfileInstallerUtils.safeEquals(this.lastUsed, spoolmanSpoolRecord.lastUsed) && this.extra.equals(spoolmanSpoolRecord.extra);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running result and then multiplies by 31; extra,
        // the last field, is added without a final multiply. For example, id 1 gives a seed of
        // Integer.hashCode(1) * 31 = 31 before registered is mixed in by HashUtils.hashString.
        int result = HashUtils.hashString(Integer.hashCode(this.id) * 31, this.registered, 31);
        result = (this.filament.hashCode() + result) * 31;
        // A null Double contributes 0, so null and 0.0 (whose Double.hashCode is 0) hash alike;
        // equals still tells them apart.
        result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
        result = (result + (this.initialWeight == null ? 0 : this.initialWeight.hashCode())) * 31;
        result = (result + (this.spoolWeight == null ? 0 : this.spoolWeight.hashCode())) * 31;
        result = (result + (this.remainingWeight == null ? 0 : this.remainingWeight.hashCode())) * 31;
        result = (result + (this.usedWeight == null ? 0 : this.usedWeight.hashCode())) * 31;
        result = (result + (this.remainingLength == null ? 0 : this.remainingLength.hashCode())) * 31;
        result = (result + (this.usedLength == null ? 0 : this.usedLength.hashCode())) * 31;
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 31;
        result = (result + (this.lotNumber == null ? 0 : this.lotNumber.hashCode())) * 31;
        // comment is added and multiplied first. HashUtils.hashBoolean then folds in archived with
        // the 31 multiplier, which keeps archived in the same position it has in equals.
        result = HashUtils.hashBoolean((result + (this.comment == null ? 0 : this.comment.hashCode())) * 31, 31, this.archived);
        result = (result + (this.firstUsed == null ? 0 : this.firstUsed.hashCode())) * 31;
        result = (result + (this.lastUsed == null ? 0 : this.lastUsed.hashCode())) * 31;
        // Int overflow in the running product wraps around, and the result is still a valid hash.
        return this.extra.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, including the filament's own toString and the
        // whole extra map.
        return "SpoolmanSpoolRecord(id=" + this.id + ", registered=" + this.registered + ", filament=" + this.filament + ", price=" + this.price + ", initialWeight=" + this.initialWeight + ", spoolWeight=" + this.spoolWeight + ", remainingWeight=" + this.remainingWeight + ", usedWeight=" + this.usedWeight + ", remainingLength=" + this.remainingLength + ", usedLength=" + this.usedLength + ", location=" + this.location + ", lotNumber=" + this.lotNumber + ", comment=" + this.comment + ", archived=" + this.archived + ", firstUsed=" + this.firstUsed + ", lastUsed=" + this.lastUsed + ", extra=" + this.extra + ")";
    }
}
