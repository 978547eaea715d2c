package unnamed;

/** Kotlin's marker of read-only collections (kotlin.jvm.internal.markers.KMappedMarker) under the name SizedSet uses. */
public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
