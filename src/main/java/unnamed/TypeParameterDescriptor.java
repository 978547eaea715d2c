/*
 * The descriptor field is public and mutable, so it can be assigned after construction.
 */
package unnamed;

/** kotlin-reflect's KTypeParameterImpl: its descriptor (null when descriptor-less). */
public abstract class TypeParameterDescriptor implements TypeDescriptor {
    public ZeroDescriptor descriptor;
}
