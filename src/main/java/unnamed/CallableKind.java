/*
 * Enumerates three kinds of callable: a function, a property, or a field in a Java class.
 */
package unnamed;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    FIELD_IN_JAVA_CLASS;

    CallableKind() {
    }
}
