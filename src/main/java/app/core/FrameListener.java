/*
 * Adds no members of its own; implementers provide everything that Density declares.
 */
package app.core;

public interface FrameListener extends Density {
}
