/*
 * Interface extending PrintMarker without adding any members of its own.
 */
package app.core;

public interface SessionAware extends PrintMarker {
}
