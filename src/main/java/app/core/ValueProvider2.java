/*
 * Single-method interface for a source that returns an Object each time it is asked.
 */
package app.core;

public interface ValueProvider2 {
    Object get();
}
