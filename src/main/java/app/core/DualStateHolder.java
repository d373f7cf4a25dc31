/*
 * A Bg subclass that gives each instance its own pair of Ml0 objects.
 */
package app.core;

public final class DualStateHolder extends Bg {
    public final Ml0 leftState = new Ml0();
    public final Ml0 rightState = new Ml0();
}
