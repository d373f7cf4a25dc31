/*
 * Read-only contract for a named FaultDetailState value stamped with a long timestamp.
 */
package app.core;

public interface TimedSample {
    String name();

    FaultDetailState value();

    long timestamp();
}
