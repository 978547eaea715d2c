/*
 * A type descriptor that also exposes its class descriptor.
 */
package unnamed;

/** kotlin-reflect's KClassImpl as a classifier: its class descriptor. */
public interface ClassifierDescriptor extends TypeDescriptor {
    ZeroDescriptor getDescriptor();
}
