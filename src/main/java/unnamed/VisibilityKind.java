/*
 * Subclasses supply describe and getFallback, and the kotlin-reflect hooks route through them. The
 * display name comes from describe, and normalize returns getFallback's result.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

/** kotlin-reflect's Visibility: describe() is its display name, getFallback() its normal form. */
public abstract class VisibilityKind extends Visibility {
    protected VisibilityKind(String name, boolean isPublicAPI) {
        super(name, isPublicAPI);
    }

    public abstract String describe();

    public abstract VisibilityKind getFallback();

    @Override
    public String getInternalDisplayName() {
        return describe();
    }

    @Override
    public Visibility normalize() {
        return getFallback();
    }
}
