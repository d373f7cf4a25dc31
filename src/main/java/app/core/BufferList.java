/*
 * Collection type combining ReadOnlyMarker with Kotlin's mapped-collection marker; it declares
 * nothing new.
 */
package app.core;

import java.util.Collection;

public interface BufferList extends kotlin.jvm.internal.markers.KMappedMarker, Collection, ReadOnlyMarker {
}
