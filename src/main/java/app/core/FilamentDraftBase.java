/*
 * Marker interface that extends BaseContract and declares no members.
 */
package app.core;

public interface FilamentDraftBase extends BaseContract {
}
