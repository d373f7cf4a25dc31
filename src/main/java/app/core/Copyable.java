/*
 * Contract for objects that produce a copy of themselves through copy().
 */
package app.core;

public interface Copyable {
    Copyable copy();
}
