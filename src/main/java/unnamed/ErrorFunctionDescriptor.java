/*
 * Function descriptor with the special name <Error function>, whose return type is an error type
 * of kind RETURN_TYPE_FOR_FUNCTION, with OPEN modality and default visibility. The copy, signature
 * and substitution methods reject some null arguments and return this same object, so every
 * derived descriptor is this instance. It records no overrides, reports no user data and is not
 * external.
 */
package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.collections.EmptyList;

public final class ErrorFunctionDescriptor extends SimpleFunctionDescriptorImpl {
    public ErrorFunctionDescriptor(final DeclarationDescriptor containingDeclaration) {
        // No second descriptor is passed (the null), the annotations are empty and there is no
        // source element.
        super(containingDeclaration, null, EmptyAnnotations.INSTANCE, DescriptorName.special("<Error function>"), 1, SourceElement.NO_SOURCE);
        final FormattedError errorType = ErrorUtils.createErrorType(ErrorTypeKind.RETURN_TYPE_FOR_FUNCTION, new String[0]);
        final Modality open = Modality.OPEN;
        final Visibility visibility = Visibilities.DEFAULT;
        final EmptyList emptyList = EmptyList.INSTANCE;
        // All three list arguments are the same EmptyList instance and the first two arguments are
        // null. Only the error return type, modality and visibility carry content.
        this.initialize(null, null, emptyList, emptyList, emptyList, errorType, open, visibility);
    }

    @Override
    public final SimpleFunctionDescriptorImpl createCopy(final OwnerDescriptor owner, final Modality modality, final DescriptorVisibility visibility) {
        // getClass() only makes a null visibility throw a NullPointerException. Callers asking for
        // a different modality or visibility get this unchanged descriptor back.
        visibility.getClass();
        return this;
    }

    @Override
    public final DispatchReceiver createDispatchReceiver() {
        // Builds a new DescriptorLambda bound to this descriptor on every call, so results are
        // never shared between calls.
        return new DescriptorLambda(this, (byte) 22);
    }

    @Override
    public final Object getDefaultValue(final UserDataKey key) {
        return null;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final CallableMemberDescriptor newSignature(final OwnerDescriptor owner, final Modality modality, final DescriptorVisibility visibility) {
        visibility.getClass();
        return this;
    }

    @Override
    public final void recordOverridden(final Collection collection) {
        // Only rejects a null collection. Nothing is recorded.
        collection.getClass();
    }

    @Override
    public final FunctionDescriptorImpl substitute(final int n, final Annotations annotations, final OwnerDescriptor owner, final FunctionDescriptor original, final DescriptorName name, final SourceElement source) {
        owner.getClass();
        // owner is null-checked first. Then n equal to 0 throws a NullPointerException before
        // annotations is checked, and any other n with non-null annotations returns this.
        if (n == 0) {
            throw null;
        }
        annotations.getClass();
        return this;
    }
}
