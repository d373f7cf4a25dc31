/*
 * Declares a lookup that returns a value for a given object.
 */
package app.core;

public interface KeyedLookup extends MarkerCallback, Callback {
    Object get(Object obj);
}
