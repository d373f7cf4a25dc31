// Base of the tree's animation vectors (AnimationVector2D, Ib): the five members they implement under their obfuscated names.
package app.core;

/**
 * The served androidx.compose.animation.core.AnimationVector is sealed (private constructor), so
 * these vectors can't extend it; this is their own base with its members as they are called:
 *   a(index)        the component at index
 *   b()             the number of components
 *   c()             a new zeroed vector of the same size
 *   d()             reset every component to 0
 *   e(value, index) set the component at index
 */
public abstract class AnimationVectorBase {
    public abstract float a(int index);

    public abstract int b();

    public abstract AnimationVectorBase c();

    public abstract void d();

    public abstract void e(float value, int index);
}
