/*
 * Empty interface with no members; implementing it is its only use.
 */
package app.core;

public interface Marker7 {
}
