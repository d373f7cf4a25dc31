/*
 * Declares no members of its own; it only implements b00.
 */
package app.core;

public final class NoOpMarker implements b00 {
}
