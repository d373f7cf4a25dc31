/*
 * Combines Set and Collection with the ReadOnlyMarker type, without adding any methods.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public interface SetView extends Set, Collection, ReadOnlyMarker {
}
