package unnamed;

/** A descriptor object under this name (the release-tag cleaner as the Live screen reads it, unused there). */
public interface Descriptor {
}
