/*
 * Holds the six float offsets of a relative curve command as a value object, with field-wise
 * equality, hashing and a readable string form. Two instances are equal exactly when all six
 * fields compare equal under Float.compare.
 */
package app.core;

public final class RelativeCurveTo extends ValueSpec {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        // Passes 2 to ValueSpec; the meaning of that value is set by the parent class.
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    /**
     * Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different, so those
     * cases can differ from ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 &&
                Float.compare(this.dy1, relativeCurveTo.dy1) == 0 &&
                Float.compare(this.dx2, relativeCurveTo.dx2) == 0 &&
                Float.compare(this.dy2, relativeCurveTo.dy2) == 0 &&
                Float.compare(this.dx3, relativeCurveTo.dx3) == 0 &&
                Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }

    /**
     * Uses the same six fields as equals. It starts from Float.hashCode(dx1) * 31, nests one
     * Checks.a call for each field from dy1 to dx3, and adds Float.hashCode(dy3) last.
     */
    public int hashCode() {
        return Float.hashCode(this.dy3) +
                Checks.a(this.dx3,
                        Checks.a(this.dy2,
                                Checks.a(this.dx2,
                                        Checks.a(this.dy1,
                                                Float.hashCode(this.dx1) * 31,
                                                31),
                                        31),
                                31),
                        31);
    }

    /**
     * Prints the fields in declaration order. The last value and the closing ')' are added by
     * Utils.appendFloatChar.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(", dx3=");
        sb.append(this.dx3);
        sb.append(", dy3=");
        return Utils.appendFloatChar(sb, this.dy3, ')');
    }
}
