package unnamed;

/** The visitor a Descriptor2 resolves itself with. */
public interface Resolver {
}
