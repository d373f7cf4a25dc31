/*
 * Builds one shared PlaybackLocks with argument 4 when the class loads.
 */
package app.core;

public abstract class SharedConstants {
    public static final PlaybackLocks pool = new PlaybackLocks(4);

    static {
        // Created and immediately discarded.
        new SentinelValue(3);
    }
}
