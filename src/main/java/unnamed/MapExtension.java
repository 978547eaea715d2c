package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's marker for read-only collection types seen from Java. */
public interface MapExtension extends KMappedMarker {
}
