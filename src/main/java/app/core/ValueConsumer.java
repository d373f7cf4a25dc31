/*
 * Callback taking a single value and returning nothing.
 */
package app.core;

public interface ValueConsumer {
    void accept(Object value);
}
