/*
 * Value object for a relative reflective curve step that holds two offset pairs. Equality is by
 * value, hashing matches that equality, and the text form lists all four fields.
 */
package app.core;

public final class RelativeReflectiveCurve extends ValueSpec {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurve(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurve)) {
            return false;
        }
        RelativeReflectiveCurve relativeReflectiveCurve = (RelativeReflectiveCurve) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches
        // Float.hashCode, so objects that are equal also hash alike.
        if (Float.compare(this.dx1, relativeReflectiveCurve.dx1) != 0 || Float.compare(this.dy1, relativeReflectiveCurve.dy1) != 0 || Float.compare(this.dx2, relativeReflectiveCurve.dx2) != 0 || Float.compare(this.dy2, relativeReflectiveCurve.dy2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from hash(dx1) times 31, then passes the running value to HashMixerInt.mix with
        // dy1 and then dx2, using 31 each time. The hash of dy2 is added last without mixing.
        return Float.hashCode(this.dy2) + HashMixerInt.mix(this.dx2, HashMixerInt.mix(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The text form names the step RelativeReflectiveCurveTo and lists the fields in
        // declaration order. Utils.appendFloatChar appends dy2 and the closing parenthesis.
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return Utils.appendFloatChar(sb, this.dy2, ')');
    }
}
