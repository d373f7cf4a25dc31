/*
 * Declares no members, so implementing it adds only the type.
 */
package app.core;

public interface MarkerInterface2 {
}
