/*
 * Represents a type given by a lower and an upper ha7 bound, and forwards its type queries
 * (constructor, arguments, member scope, supertypes, nullability) to the one type that getDelegate
 * returns. Subclasses may override getDelegate and getConstructor, but the other four queries are
 * final, so they always follow the delegate.
 */
package unnamed;

import java.util.List;

/**
 * A type bounded by a lower and an upper type. Type queries are answered by
 * {@link #getDelegate()}, which by default is the lower bound.
 */
abstract public class BoundedType extends ReplaceableType implements w82 {
    public final ha7 lower;
    public final ha7 upper;

    public BoundedType(ha7 lowerBound, ha7 upperBound) {
        // Calling getClass() on a null bound throws NullPointerException before either field is
        // set, so neither bound can be null.
        lowerBound.getClass();
        upperBound.getClass();
        this.lower = lowerBound;
        this.upper = upperBound;
    }

    @Override
    public zm4 getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public final k48 getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public final SupertypeSet getSupertypes() {
        return getDelegate().getSupertypes();
    }

    @Override
    public final boolean isNullable() {
        return getDelegate().isNullable();
    }

    public String toString() {
        String rendered;
        rendered = fk1.e.Y(this);
        return rendered;
    }

    public ha7 getDelegate() {
        return this.lower;
    }

    public final ha7 getLowerBound() {
        return this.lower;
    }

    public final ha7 getUpperBound() {
        return this.upper;
    }

    public String render(fk1 renderer, fk1 optionsRenderer) {
        // When this option is on, the bounds print as a range: lower A and upper B give (A..B).
        // Otherwise renderer.F combines both rendered bounds with this class's descriptor.
        if (optionsRenderer.a.o()) {
            return "(" + renderer.Y(this.lower) + ".." + renderer.Y(this.upper) + ")";
        }
        return renderer.F(renderer.Y(this.lower), renderer.Y(this.upper), ImmersiveModeController.getClassDescriptor(this));
    }
}
