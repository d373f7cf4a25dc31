package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

// Kotlin's read-only collection marker (kotlin.jvm.internal.markers.KMappedMarker) under the name the files use.
public interface ReadOnlyMarker extends KMappedMarker {
}
