/*
 * Provides a single shared instance with no state, reached through INSTANCE.
 */
package app.core;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
