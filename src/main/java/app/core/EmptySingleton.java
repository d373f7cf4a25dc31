/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
