/*
 * Single-method interface that exposes a Class object through getType.
 */
package app.core;

public interface ClassProvider {
    Class getType();
}
