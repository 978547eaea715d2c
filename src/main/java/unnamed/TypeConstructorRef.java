/*
 * Returns the type parameters as a raw List with no element type.
 */
package unnamed;

/** kotlin-reflect's TypeConstructor: its type parameters. */
public interface TypeConstructorRef {
    java.util.List getParameters();
}
