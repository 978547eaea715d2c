package unnamed;

/** The release-tag patterns as one object (ReleaseTagParser.pattern). */
public interface TagPattern {
}
