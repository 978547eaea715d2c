package unnamed;

/** Where the streamed JSON reader is at the top level of a response. */
public enum JsonStateKind {
    /** Before the first significant byte. */
    UNKNOWN,
    /** Inside the top-level array. */
    ARRAY,
    /** Inside the top-level object. */
    OBJECT,
    /** The top-level value closed; the rest is ignored. */
    DONE,
    /** Not an array or object (or not JSON); the rest is ignored. */
    OTHER
}
