package app.core;

/**
 * Receives events through accept and compares two values through matches.
 */
public interface EventFilter {
    void accept(Event event);

    boolean matches(Object first, Object second);
}
