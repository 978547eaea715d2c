/*
 * Holds the InputMerger tag, computed once by ServiceLocator.of when the class initialises.
 */
package unnamed;

public abstract class InputMergerTags {
    public static final String TAG = ServiceLocator.of("InputMerger");
}
