/*
 * Holds one shared ClassName for the experimental coroutines Continuation type, created at class
 * load and returned by the getter.
 */
package unnamed;

public abstract class ContinuationClassNames {
    public static final ClassName continuationClassName = new ClassName("kotlin.coroutines.experimental.Continuation");

    public static final ClassName getContinuationClassName() {
        return continuationClassName;
    }
}
