/*
 * Carries the attributes of one filament (name, vendor, material, price, physical measures,
 * temperatures, colours and an external id) as a value object. The constructor only insists on a
 * non-null name; every other field may be null. validate has to be called separately: it enforces
 * ranges, the colour rules and length limits and throws at the first rule broken, without changing
 * any field. equals, hashCode and toString each cover all sixteen fields, equals and hashCode in
 * the same order, so two drafts with equal fields are interchangeable as map keys.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SpoolmanFilamentDraft {
    public final String articleNumber;
    public final Integer bedTemp;
    public final String colorHex;
    public final String comment;
    public final Double density;
    public final Double diameter;
    public final Integer extruderTemp;
    public final Double filamentWeight;
    public final String material;
    /**
     * Raw list whose elements validate casts to String and normalizes as hex colours.
     */
    public final List multiColorHexes;
    /**
     * Must be non-null exactly when the multicolour list holds colours; validate enforces this
     * pairing.
     */
    public final FilamentMaterial multiColorDirection;
    public final String name;
    public final Double price;
    public final Double spoolWeight;
    public final Integer vendorId;
    public final String externalId;

    public SpoolmanFilamentDraft(String name, Integer vendorId, String material, Double price, Double density, Double diameter, Double filamentWeight, Double spoolWeight, String articleNumber, String comment, Integer extruderTemp, Integer bedTemp, String colorHex, List multiColorHexes, FilamentMaterial multiColorDirection, String externalId) {
        // The only constructor check; hashCode relies on name being non-null.
        ProfileInstallerUtils.checkNotNullParameter(name, "name");
        this.name = name;
        this.vendorId = vendorId;
        this.material = material;
        this.price = price;
        this.density = density;
        this.diameter = diameter;
        this.filamentWeight = filamentWeight;
        this.spoolWeight = spoolWeight;
        this.articleNumber = articleNumber;
        this.comment = comment;
        this.extruderTemp = extruderTemp;
        this.bedTemp = bedTemp;
        this.colorHex = colorHex;
        this.multiColorHexes = multiColorHexes;
        this.multiColorDirection = multiColorDirection;
        this.externalId = externalId;
    }

    /**
     * Normalized colours live only in locals here, so the stored colorHex and multiColorHexes keep
     * their original text.
     */
    public final void validate() {
        // Name must be non-blank and at most 128 chars; a present vendorId must be above zero, so
        // 0 or -5 fails; price, density, diameter and weights go to the SdkUtils checks with their
        // labels; temperatures use an inclusive 0..1000 range, so 1000 passes and 1001 or -1 fail.
        // Each multicolour entry is normalized, and a null result throws IllegalStateException
        // rather than IllegalArgumentException.
        String str = this.name; if (StringUtils.isBlank(str) || str.length() > 128) throw new IllegalArgumentException("Filament name must contain 1-128 characters"); Integer vendorId = this.vendorId; if (vendorId != null && vendorId.intValue() <= 0) throw new IllegalArgumentException("Invalid vendor id"); SdkUtils.checkNonNegative(this.price, "Price"); SdkUtils.checkPositive(this.density, "Density"); SdkUtils.checkPositive(this.diameter, "Diameter"); SdkUtils.checkNonNegative(this.filamentWeight, "Filament weight"); SdkUtils.checkNonNegative(this.spoolWeight, "Spool weight"); Integer extruderTemp = this.extruderTemp; if (extruderTemp != null && !new kotlin.ranges.IntRange(0, 1000).contains(extruderTemp.intValue())) throw new IllegalArgumentException("Invalid extruder temperature"); Integer bedTemp = this.bedTemp; if (bedTemp != null && !new kotlin.ranges.IntRange(0, 1000).contains(bedTemp.intValue())) throw new IllegalArgumentException("Invalid bed temperature"); String color = SdkUtils.normalizeHexColor(this.colorHex); List colors = this.multiColorHexes; ArrayList normalizedMultiColors = new ArrayList(CollectionUtils.collectionSizeOrDefault(colors, 10)); for (Object obj : colors) { String temp9 = SdkUtils.normalizeHexColor((String) obj); if (temp9 == null) throw new IllegalStateException("Invalid multicolor value"); normalizedMultiColors.add(temp9); }
        // Compares after normalization, so a colorHex that normalizes to null does not clash with
        // a multicolour list.
        if (color != null && !normalizedMultiColors.isEmpty()) throw new IllegalArgumentException("A filament cannot use single and multicolor values together");
        // An empty list means "not multicolour" and passes, but a list of exactly one colour such
        // as ["#FF0000"] is rejected.
        if (!normalizedMultiColors.isEmpty() && normalizedMultiColors.size() < 2) throw new IllegalArgumentException("Multicolor filament requires at least two colors");
        // Both sides must agree: an empty list with a direction set throws, and so do two colours
        // with no direction.
        if (normalizedMultiColors.isEmpty() != (this.multiColorDirection == null)) throw new IllegalArgumentException("Multicolor direction is required with multicolor values");
        // Text fields are checked against 128, 256, 4096 and 256 with checkMaxUtf8Length, each
        // under its own label.
        SdkUtils.checkMaxUtf8Length(this.material, 128, "Material"); SdkUtils.checkMaxUtf8Length(this.articleNumber, 256, "Article number"); SdkUtils.checkMaxUtf8Length(this.comment, 4096, "Comment"); SdkUtils.checkMaxUtf8Length(this.externalId, 256, "External id");
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut; the instanceof test below also returns false for null.
        if (this == obj) return true;
        if (!(obj instanceof SpoolmanFilamentDraft)) return false;
        SpoolmanFilamentDraft other = (SpoolmanFilamentDraft) obj;
        if (!ProfileInstallerUtils.safeEquals(this.name, other.name)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.vendorId, other.vendorId)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.material, other.material)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.price, other.price)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.density, other.density)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.diameter, other.diameter)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.filamentWeight, other.filamentWeight)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.spoolWeight, other.spoolWeight)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.articleNumber, other.articleNumber)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.comment, other.comment)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.extruderTemp, other.extruderTemp)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.bedTemp, other.bedTemp)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.colorHex, other.colorHex)) return false;
        if (!ProfileInstallerUtils.safeEquals(this.multiColorHexes, other.multiColorHexes)) return false;
        // The direction is compared by reference instead of through safeEquals.
        if (this.multiColorDirection != other.multiColorDirection) return false;
        if (!ProfileInstallerUtils.safeEquals(this.externalId, other.externalId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals using a multiplier of 31, with null fields
        // adding 0, so equal drafts hash equally; the colour list is mixed in through
        // HashUtils.hashList.
        int i = this.name.hashCode() * 31; Integer vendorId = this.vendorId; int hashCode = (i + (vendorId == null ? 0 : vendorId.hashCode())) * 31; String str = this.material; int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31; Double d = this.price; int hashCode3 = (hashCode2 + (d == null ? 0 : d.hashCode())) * 31; Double d2 = this.density; int hashCode4 = (hashCode3 + (d2 == null ? 0 : d2.hashCode())) * 31; Double d3 = this.diameter; int hashCode5 = (hashCode4 + (d3 == null ? 0 : d3.hashCode())) * 31; Double d4 = this.filamentWeight; int hashCode6 = (hashCode5 + (d4 == null ? 0 : d4.hashCode())) * 31; Double d5 = this.spoolWeight; int hashCode7 = (hashCode6 + (d5 == null ? 0 : d5.hashCode())) * 31; String str2 = this.articleNumber; int hashCode8 = (hashCode7 + (str2 == null ? 0 : str2.hashCode())) * 31; String str3 = this.comment; int hashCode9 = (hashCode8 + (str3 == null ? 0 : str3.hashCode())) * 31; Integer extruderTemp = this.extruderTemp; int hashCode10 = (hashCode9 + (extruderTemp == null ? 0 : extruderTemp.hashCode())) * 31; Integer bedTemp = this.bedTemp; int hashCode11 = (hashCode10 + (bedTemp == null ? 0 : bedTemp.hashCode())) * 31; String str4 = this.colorHex; int hashCode12 = HashUtils.hashList((hashCode11 + (str4 == null ? 0 : str4.hashCode())) * 31, 31, this.multiColorHexes); FilamentMaterial multiColorDirection = this.multiColorDirection; int hashCode13 = (hashCode12 + (multiColorDirection == null ? 0 : multiColorDirection.hashCode())) * 31; String str5 = this.externalId; return hashCode13 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels differ from some field names: filamentWeight prints as "weight" and the
        // temperatures as "settingsExtruderTemp" and "settingsBedTemp"; externalId and the closing
        // parenthesis are handed to Utils.appendTwoStrings.
        return Utils.appendTwoStrings(new StringBuilder("SpoolmanFilamentDraft(name=").append(this.name).append(", vendorId=").append(this.vendorId).append(", material=").append(this.material).append(", price=").append(this.price).append(", density=").append(this.density).append(", diameter=").append(this.diameter).append(", weight=").append(this.filamentWeight).append(", spoolWeight=").append(this.spoolWeight).append(", articleNumber=").append(this.articleNumber).append(", comment=").append(this.comment).append(", settingsExtruderTemp=").append(this.extruderTemp).append(", settingsBedTemp=").append(this.bedTemp).append(", colorHex=").append(this.colorHex).append(", multiColorHexes=").append(this.multiColorHexes).append(", multiColorDirection=").append(this.multiColorDirection).append(", externalId="), this.externalId, ")");
    }
}
