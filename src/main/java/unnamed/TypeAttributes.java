/*
 * There is one instance in all: the private constructor lets only COMPANION exist, and EMPTY is
 * that same object.
 */
package unnamed;

/** kotlin-reflect's TypeAttributes (only the empty set is used). */
public final class TypeAttributes {
    public static final TypeAttributes COMPANION = new TypeAttributes();
    public static final TypeAttributes EMPTY = COMPANION;

    private TypeAttributes() {}
}
