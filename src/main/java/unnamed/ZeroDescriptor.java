/*
 * One-method interface that exposes a type constructor as a TypeConstructorRef.
 */
package unnamed;

/** kotlin-reflect's ClassifierDescriptor: its type constructor. */
public interface ZeroDescriptor {
    TypeConstructorRef getTypeConstructor();
}
