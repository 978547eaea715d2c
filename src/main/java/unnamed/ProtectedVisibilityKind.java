/*
 * Singleton visibility kind for protected. It takes its display text from kotlin-reflect's
 * Visibilities.Protected and reports itself as its own fallback.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;

/** Kotlin's protected visibility. */
public final class ProtectedVisibilityKind extends VisibilityKind {
    public static final ProtectedVisibilityKind INSTANCE = new ProtectedVisibilityKind();

    private ProtectedVisibilityKind() {
        super("protected", true);
    }

    @Override
    public String describe() {
        // The text comes from kotlin-reflect, not from the "protected" name passed to the
        // superclass.
        return Visibilities.Protected.INSTANCE.getInternalDisplayName();
    }

    @Override
    public VisibilityKind getFallback() {
        // Callers that follow getFallback repeatedly stay on this same instance.
        return this;
    }
}
