/*
 * Keeps one int of flags, set once by each subclass's constructor and readable afterwards as a
 * public final field.
 */
package unnamed;

/**
 * Base of the vector path commands (ReflectiveCurveTo ...); each passes its fixed flags to this
 * constructor.
 */
public abstract class PathSegment {
    public final int flags;

    public PathSegment(int flags) {
        this.flags = flags;
    }
}
