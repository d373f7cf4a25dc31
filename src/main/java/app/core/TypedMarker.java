package app.core;

/**
 * Adds no members to Tagged4. It serves only as a type.
 */
public interface TypedMarker extends Tagged4 {
}
