package unnamed;

/** kotlin-reflect's TypeParameterDescriptor, the parameter a star projection is made for. */
public interface TypeParameter {
}
