/*
 * Empty interface with no members, so implementing it only adds this type.
 */
package app.core;

public interface UiMarker {
}
