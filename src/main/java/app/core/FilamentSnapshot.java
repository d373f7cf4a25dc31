/*
 * An immutable record of one Spoolman filament: the constructor stores nineteen values as public
 * final fields and copies name into displayName. Equality, hashing and the text form are built
 * from those nineteen fields. displayName is left out of all three, but since it always equals
 * name, no two snapshots that compare equal can show different names.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A Spoolman filament as read from the server: its vendor, material, physical data, print
 * temperatures, colours and the extra fields the server keeps for it.
 */
public final class FilamentSnapshot {
    /**
     * A primitive int, so a snapshot always carries an id. The other numeric fields are boxed and
     * may be null when the server gives no value.
     */
    public final int id;
    public final String registered;
    public final SpoolmanVendorRecord vendor;
    public final String name;
    public final String material;
    public final Double price;
    public final Double density;
    public final Double diameter;
    public final Double weight;
    public final Double spoolWeight;
    public final String articleNumber;
    public final String comment;
    /**
     * Temperatures are whole numbers (Integer), while the physical data and price above are
     * Double. Parsers feeding these fields must keep to that split.
     */
    public final Integer extruderTemp;
    public final Integer bedTemp;
    public final String colorHex;
    /**
     * Raw List and Map types. Their elements are not checked here, and equals and hashCode defer
     * to the collections' own element-wise equality.
     */
    public final List multiColorHexes;
    public final FilamentMaterial multiColorDirection;
    public final String externalId;
    public final Map extraFields;
    /** The name shown for the filament; parseFilament already puts "#id" in place of a blank name. */
    public final String displayName;

    /**
     * The list and map are kept as the references passed in. If a caller changes them later, the
     * change shows through this snapshot, including its equals and hashCode.
     */
    public FilamentSnapshot(int id, String registered, SpoolmanVendorRecord vendor, String name, String material, Double price, Double density, Double diameter, Double weight, Double spoolWeight, String articleNumber, String comment, Integer extruderTemp, Integer bedTemp, String colorHex, List multiColorHexes, FilamentMaterial multiColorDirection, String externalId, Map extraFields) {
        this.id = id;
        this.registered = registered;
        this.vendor = vendor;
        this.name = name;
        this.material = material;
        this.price = price;
        this.density = density;
        this.diameter = diameter;
        this.weight = weight;
        this.spoolWeight = spoolWeight;
        this.articleNumber = articleNumber;
        this.comment = comment;
        this.extruderTemp = extruderTemp;
        this.bedTemp = bedTemp;
        this.colorHex = colorHex;
        this.multiColorHexes = multiColorHexes;
        this.multiColorDirection = multiColorDirection;
        this.externalId = externalId;
        this.extraFields = extraFields;
        // displayName is never computed here; it always repeats name. Any fallback such as "#id"
        // for a blank name must already be in name when the snapshot is built.
        this.displayName = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilamentSnapshot)) {
            return false;
        }
        FilamentSnapshot other = (FilamentSnapshot) obj;
        // id is compared with == because it is primitive, and multiColorDirection with == because
        // enum constants are singletons. Every other field goes through Objects.equals, so two
        // nulls match.
        return this.id == other.id && Objects.equals(this.registered, other.registered) && Objects.equals(this.vendor, other.vendor) && Objects.equals(this.name, other.name) && Objects.equals(this.material, other.material) && Objects.equals(this.price, other.price) && Objects.equals(this.density, other.density) && Objects.equals(this.diameter, other.diameter) && Objects.equals(this.weight, other.weight) && Objects.equals(this.spoolWeight, other.spoolWeight) && Objects.equals(this.articleNumber, other.articleNumber) && Objects.equals(this.comment, other.comment) && Objects.equals(this.extruderTemp, other.extruderTemp) && Objects.equals(this.bedTemp, other.bedTemp) && Objects.equals(this.colorHex, other.colorHex) && Objects.equals(this.multiColorHexes, other.multiColorHexes) && this.multiColorDirection == other.multiColorDirection && Objects.equals(this.externalId, other.externalId) && Objects.equals(this.extraFields, other.extraFields);
    }

    @Override
    public final int hashCode() {
        // Uses exactly the fields that equals compares, in the same order. Objects.hash boxes id,
        // and a null field adds 0 to the hash.
        return Objects.hash(this.id, this.registered, this.vendor, this.name, this.material, this.price, this.density, this.diameter, this.weight, this.spoolWeight, this.articleNumber, this.comment, this.extruderTemp, this.bedTemp, this.colorHex, this.multiColorHexes, this.multiColorDirection, this.externalId, this.extraFields);
    }

    @Override
    public final String toString() {
        // Lists every field except displayName, which would only repeat name.
        return "FilamentSnapshot(id=" + this.id + ", registered=" + this.registered + ", vendor=" + this.vendor + ", name=" + this.name + ", material=" + this.material + ", price=" + this.price + ", density=" + this.density + ", diameter=" + this.diameter + ", weight=" + this.weight + ", spoolWeight=" + this.spoolWeight + ", articleNumber=" + this.articleNumber + ", comment=" + this.comment + ", extruderTemp=" + this.extruderTemp + ", bedTemp=" + this.bedTemp + ", colorHex=" + this.colorHex + ", multiColorHexes=" + this.multiColorHexes + ", multiColorDirection=" + this.multiColorDirection + ", externalId=" + this.externalId + ", extraFields=" + this.extraFields + ")";
    }
}
