package unnamed;

/** Base of DefaultImplementation (no members are called). */
public abstract class ImplementationBase {
}
