/*
 * Holds a label and two Ruler objects built from it: one from the label itself and one from the
 * label followed by " maximum".
 */
package app.core;

public final class LabelSet implements UiDefaults {
    public final String label;
    public final Ruler defaultLabel;
    public final Ruler maxLabel;

    public LabelSet(String label) {
        this.label = label;
        this.defaultLabel = new Ruler(label);
        String maximum = label.concat(" maximum");
        this.maxLabel = new Ruler(maximum);
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
