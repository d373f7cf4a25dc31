package app.core;

/**
 * Marker interface that adds no members to ModelBase.
 */
public interface ModelMarker extends ModelBase {
}
