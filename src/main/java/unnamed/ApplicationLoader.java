/*
 * Holds four reflected Method objects in public final fields typed as Object and fixed at
 * construction, so any reader has to cast a field back to Method before invoking it.
 */
package unnamed;

/** kotlin-reflect's Java16SealedRecordLoader.Cache: the four Class methods of Java 16/17 (null when missing). */
public final class ApplicationLoader {
    public final Object isSealedMethod;
    public final Object permittedSubclassesMethod;
    public final Object isRecordMethod;
    public final Object recordComponentsMethod;

    /**
     * The arguments are stored unchecked and in the order given, so a null argument just leaves
     * that field null.
     */
    public ApplicationLoader(java.lang.reflect.Method isSealed, java.lang.reflect.Method permittedSubclasses, java.lang.reflect.Method isRecord, java.lang.reflect.Method recordComponents, byte kind) {
        this.isSealedMethod = isSealed;
        this.permittedSubclassesMethod = permittedSubclasses;
        this.isRecordMethod = isRecord;
        this.recordComponentsMethod = recordComponents;
    }
}
