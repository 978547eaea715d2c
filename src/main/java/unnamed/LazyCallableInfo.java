/*
 * Wraps a callable declaration and its proto, exposing name, flags, container and a default value
 * built lazily from the given computation. isSupportedCallable rejects and reports declarations
 * that fail all three shape tests, then defers to the proto flag check.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

// Lazily-initialized callable info (top-level callable or constructor)
public final class LazyCallableInfo extends LazyCallableBase {

    public final vl3 callable;
    public final ProtoValue proto;
    public final int flags;
    public final ContainerRef container;

    public final String name;
    public final Lazy lazyValue;

    public LazyCallableInfo(
        vl3 callable,
        ProtoValue proto,
        int flags,
        ContainerRef container,
        Computation computation
    ) {
        this.callable = callable;
        this.proto = proto;
        this.flags = flags;
        this.container = container;

        String protoName = proto.name;
        // Any name containing '<' is stored as null; e.g. "<init>" gives null while "foo" is kept.
        this.name = TextReplacer.contains(protoName, "<", false) ? null : protoName;

        // PUBLICATION lets racing threads each run the computation while only the first finished
        // value is kept, so the computation must tolerate running more than once.
        lazyValue = LayoutUtils.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new LazyComputation(this, computation, (byte) 12)
        );
    }

    @Override
    public String getName() { return name; }

    @Override
    public int getFlags() { return flags; }

    @Override
    public ContainerRef getContainer() {
        return container;
    }

    @Override
    public DeclarationNode getDeclaration() {
        return callable;
    }

    @Override
    public boolean isSupportedCallable() {
        DeclarationNode callable = this.callable;

        // Passes if any one holds: the declaration is a um3, its parent is a qg3, or dg6.b0
        // accepts it.
        if (!(callable instanceof um3) && !(callable.getParent() instanceof qg3) && !dg6.b0(callable)) {
            ErrorLogKt.report(callable, "Only constructors and top-level callables are supported for now: ");
            return false;
        }

        return isSupportedProto();
    }

    @Override
    public boolean isSupportedProto() {
        ProtoValue value = this.proto;

        return ProtoFlags.isSupportedCallable.check(ProtoFlags.properties[54], value);
    }

    @Override
    public ah3 getDefaultValue() {
        return (ah3) lazyValue.getValue();
    }

    @Override
    public boolean hasDefaultValue() {
        // Checks only the proto's defaultValue, so it never forces the lazy computation.
        return proto.defaultValue != null;
    }
}
