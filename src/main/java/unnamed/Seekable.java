package unnamed;

/** A seek map under the name OffsetTimeline gives its delegates (the same shape as sv6). */
public interface Seekable extends sv6 {
}
