/*
 * Base for named color spaces with a model and an id from -1 to 63, validated at construction;
 * subclasses supply the conversions, and equality uses class, id, name and model.
 */
package app.core;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
        // An empty name or an out-of-range id throws IllegalArgumentException, after the fields
        // are already assigned.
        if (name.length() == 0) {
            throw new IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character");
        }
        if (id < -1 || id > 63) {
            throw new IllegalArgumentException("The id must be between -1 and 63");
        }
    }

    public boolean isWideGamut() {
        return false;
    }

    public abstract float toLinear(int i);

    public abstract float fromLinear(int i);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorSpace that = (ColorSpace) obj;
        if (id != that.id) {
            return false;
        }
        if (!ProfileInstallerUtils.areEqual(name, that.name)) {
            return false;
        }
        // Model values are compared through ColorSpaces.sameId rather than with ==.
        return ColorSpaces.sameId(model, that.model);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() * 31;
        int undefinedId = ColorSpaces.UNDEFINED_ID;
        return Checks.combine(result, 31, model) + id;
    }

    @Override
    public final String toString() {
        // Example: name "Foo" with id 3 gives "Foo (id=3, model=...)", with the model's name taken
        // from ColorSpaces.nameOf.
        return name + " (id=" + id + ", model=" + ColorSpaces.nameOf(model) + ")";
    }

    public abstract float toLuminance(float v, float v2, float v3);

    public abstract long toRgbPacked(float f, float g, float h);

    public abstract long transform(float f, float g, float h, float h2, ColorSpace colorSpace2);
}
