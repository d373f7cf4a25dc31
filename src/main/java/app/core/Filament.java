/*
 * An immutable value for one spool's filament: the constructor sets five public final fields once,
 * and equality, hashing and the text form are all derived from those same five fields.
 */
package app.core;

import java.util.Objects;

/**
 * The filament of a spool as the printer's Spoolman proxy reports it: name, material, colour (hex
 * without '#'), vendor name and nominal weight in grams (null when unknown).
 */
public final class Filament {
    public final String name;
    public final String material;
    public final String colorHex;
    public final String vendorName;
    /**
     * A boxed Double, so null can stand for an unknown weight.
     */
    public final Double weight;

    public Filament(String name, String material, String colorHex, String vendorName, Double weight) {
        this.name = name;
        this.material = material;
        this.colorHex = colorHex;
        this.vendorName = vendorName;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Filament)) {
            return false;
        }
        Filament other = (Filament) obj;
        // Objects.equals makes two null fields match. Weight goes through Double.equals, so 0.0
        // and -0.0 count as different and NaN equals NaN.
        return Objects.equals(this.name, other.name) && Objects.equals(this.material, other.material) && Objects.equals(this.colorHex, other.colorHex) && Objects.equals(this.vendorName, other.vendorName) && Objects.equals(this.weight, other.weight);
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal filaments hash alike and can
        // be used as HashMap or HashSet keys.
        return Objects.hash(this.name, this.material, this.colorHex, this.vendorName, this.weight);
    }

    @Override
    public final String toString() {
        return "Filament(name=" + this.name + ", material=" + this.material + ", colorHex=" + this.colorHex + ", vendorName=" + this.vendorName + ", weight=" + this.weight + ")";
    }
}
