/*
 * Two shared IntKey constants, built with the values 28 and 29.
 */
package app.core;

public final class AnimationSpecs {
    public static final IntKey primarySpec = new IntKey(28);
    public static final IntKey secondarySpec = new IntKey(29);
}
