/*
 * Exposes only the constructor's value parameters, as a raw List whose elements the caller must
 * cast.
 */
package unnamed;

/** kotlin-reflect's ClassConstructorDescriptor: its value parameters. */
public interface ConstructorRef {
    java.util.List getValueParameters();
}
