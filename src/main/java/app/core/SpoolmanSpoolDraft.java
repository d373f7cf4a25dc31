/*
 * Immutable spool draft: a filament id, four optional amounts, three optional text fields and an
 * archived flag. validate stops at the first failure. It checks the id first, then price and the
 * three weights, then location, lot number and comment. equals, hashCode and toString each cover
 * all nine fields.
 */
package app.core;

// Spool draft whose fields are checked by validate().
public final class SpoolmanSpoolDraft {
    /**
     * Must be positive for validate to pass.
     */
    public final int filamentId;
    /**
     * The price and the three weights may be null; each is passed to checkNonNegative as it is.
     */
    public final Double price;
    public final Double initialWeight;
    public final Double spoolWeight;
    public final Double remainingWeight;
    public final String location;
    public final String lotNumber;
    public final String comment;
    public final boolean archived;

    public SpoolmanSpoolDraft(int filamentId, Double price, Double initialWeight, Double spoolWeight, Double remainingWeight, String location, String lotNumber, String comment, boolean archived) {
        this.filamentId = filamentId;
        this.price = price;
        this.initialWeight = initialWeight;
        this.spoolWeight = spoolWeight;
        this.remainingWeight = remainingWeight;
        this.location = location;
        this.lotNumber = lotNumber;
        this.comment = comment;
        this.archived = archived;
    }

    public final void validate() {
        // Zero or a negative id fails at once, before any other field is checked.
        if (filamentId <= 0) {
            throw new IllegalArgumentException("Invalid filament id");
        } else {
            SdkUtils.checkNonNegative(price, "Price");
            SdkUtils.checkNonNegative(initialWeight, "Initial weight");
            SdkUtils.checkNonNegative(spoolWeight, "Spool weight");
            SdkUtils.checkNonNegative(remainingWeight, "Remaining weight");
            // The limits are 256 for location, 256 for lot number and 4096 for comment, each given
            // to checkMaxUtf8Length with the field's label.
            SdkUtils.checkMaxUtf8Length(location, 256, "Location");
            SdkUtils.checkMaxUtf8Length(lotNumber, 256, "Lot number");
            SdkUtils.checkMaxUtf8Length(comment, 4096, "Comment");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpoolmanSpoolDraft)) {
            return false;
        } else {
            SpoolmanSpoolDraft otherDraft = (SpoolmanSpoolDraft)other;
            // Fields are compared in declaration order. The nullable ones use safeEquals, so two
            // nulls count as equal.
            if (filamentId != otherDraft.filamentId) {
                return false;
            } else if (!ProfileInstallerUtils.safeEquals(price, otherDraft.price)) {
                return false;
            } else if (!ProfileInstallerUtils.safeEquals(initialWeight, otherDraft.initialWeight)) {
                return false;
            } else if (!ProfileInstallerUtils.safeEquals(spoolWeight, otherDraft.spoolWeight)) {
                return false;
            } else if (!ProfileInstallerUtils.safeEquals(remainingWeight, otherDraft.remainingWeight)) {
                return false;
            } else if (!ProfileInstallerUtils.safeEquals(location, otherDraft.location)) {
                return false;
            } else if (!ProfileInstallerUtils.safeEquals(lotNumber, otherDraft.lotNumber)) {
                return false;
            } else if (!ProfileInstallerUtils.safeEquals(comment, otherDraft.comment)) {
                return false;
            } else {
                return archived == otherDraft.archived;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(filamentId) is the id itself. Each nullable field adds 0 when null and
        // is then multiplied by 31. For example, id 1 with everything else null and archived false
        // gives 31^8 + 1237, wrapped to int because the multiplication overflows.
        int hash = Integer.hashCode(filamentId) * 31;
        Double price = this.price;
        hash = (hash + (price == null ? 0 : price.hashCode())) * 31;
        Double initialWeight = this.initialWeight;
        hash = (hash + (initialWeight == null ? 0 : initialWeight.hashCode())) * 31;
        Double spoolWeight = this.spoolWeight;
        hash = (hash + (spoolWeight == null ? 0 : spoolWeight.hashCode())) * 31;
        Double remainingWeight = this.remainingWeight;
        hash = (hash + (remainingWeight == null ? 0 : remainingWeight.hashCode())) * 31;
        String location = this.location;
        hash = (hash + (location == null ? 0 : location.hashCode())) * 31;
        String lotNumber = this.lotNumber;
        hash = (hash + (lotNumber == null ? 0 : lotNumber.hashCode())) * 31;
        String comment = this.comment;
        // The comment term is multiplied by 31 before archived is added, so archived adds 1231 for
        // true or 1237 for false in the lowest position.
        return (hash + (comment != null ? comment.hashCode() : 0)) * 31
                + Boolean.hashCode(archived);
    }

    @Override
    public final String toString() {
        // Every field is printed, and null fields appear as "null".
        StringBuilder builder = new StringBuilder("SpoolmanSpoolDraft(filamentId=");
        builder.append(filamentId);
        builder.append(", price=");
        builder.append(price);
        builder.append(", initialWeight=");
        builder.append(initialWeight);
        builder.append(", spoolWeight=");
        builder.append(spoolWeight);
        builder.append(", remainingWeight=");
        builder.append(remainingWeight);
        builder.append(", location=");
        builder.append(location);
        builder.append(", lotNumber=");
        builder.append(lotNumber);
        builder.append(", comment=");
        builder.append(comment);
        builder.append(", archived=");
        return Checks.appendBooleanAndClose(builder, archived, ")");
    }
}
