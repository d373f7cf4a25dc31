/*
 * Abstract modifier node base sharing one default spacing, built with 8.
 */
package app.core;

public abstract class BaseSpacing extends ModifierNode implements ValueHolder3 {
    public static final Spacing DEFAULT_SPACING = new Spacing(8);
}
