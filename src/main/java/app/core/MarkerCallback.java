/*
 * Subtype of PrintCallback that declares no members of its own.
 */
package app.core;

public interface MarkerCallback extends PrintCallback {
}
