/*
 * Creates one instance eagerly and exposes it through the static INSTANCE field.
 */
package app.core;

public final class SharedInstance extends SharedInstanceBase {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
