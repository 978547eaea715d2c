/*
 * Builds a value lazily on invoke, with the kind byte choosing what is built. Kind 0 resolves the
 * source's descriptor against its container into a type, or into an error type when the source
 * cannot be substituted. Kind 1 wraps the container in a TypeSupplier, and any other kind wraps
 * the source in a FallbackType.
 */
package unnamed;

import java.util.List;

public final class DeferredTypeSupplier implements Provider3 {
    public final byte kind;
    public final TypeSource source;

    public DeferredTypeSupplier(TypeSource ts, byte b) {
        this.kind = b;
        this.source = ts;
    }

    @Override
    public final Object invoke() {
        return create();
    }

    public final Object create() {
        byte kind = this.kind;
        TypeSource source = this.source;
        switch (kind) {
            case 0: {
                TypeScope typeConstructor = source.getContainer();
                DeferredTypeFactory replacement = new DeferredTypeFactory(this, (byte) 1);
                SentinelType sentinel = TypeChecks.SENTINEL;
                ResolvedType result;
                if (TypeUtils.isUnsubstitutable(source)) {
                    String[] parameters = {source.toString()};
                    result = TypeUtils.createError(Diagnostics.UNABLE_TO_SUBSTITUTE_TYPE, parameters);
                } else {
                    TypeDescriptor descriptor = source.getDescriptor();
                    // A missing descriptor or container is reported through fail with its own
                    // code; the throw null after it stops the branch from going on if fail
                    // returns.
                    if (descriptor == null) {
                        TypeChecks.fail(12);
                        throw null;
                    }
                    if (typeConstructor == null) {
                        TypeChecks.fail(13);
                        throw null;
                    }
                    List parameters = TypeChecks.toList(descriptor.getTypeParameters());
                    result = TypeFactory.resolveSubstitution(TypeAttributes.EMPTY, descriptor, parameters, false, typeConstructor, replacement);
                }
                return result;
            }
            case 1:
                return new TypeSupplier(source.getContainer());
            default:
                return new FallbackType(source);
        }
    }
}
