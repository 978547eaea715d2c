/*
 * Base for bound method references that compare by target method: equality needs the same receiver
 * instance, the same owner class, and equal name and signature. Arity and kind are kept but
 * ignored by equals, and flags is not stored.
 */
package unnamed;

import java.util.Objects;

/**
 * A bound method reference (kotlin's FunctionReference shape: arity, receiver, owner, name,
 * signature, flags) as the screens remember them; see MethodRef, FocusRequesterRef. Two are equal
 * when they name the same method of the same receiver, so a remembered one stays "unchanged".
 */
public abstract class FunctionRef {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final byte kind;

    protected FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FunctionRef)) return false;
        FunctionRef that = (FunctionRef) other;
        return receiver == that.receiver && owner == that.owner && name.equals(that.name) && signature.equals(that.signature);
    }

    /**
     * Uses the receiver's identity hash to match equals, which compares receivers with ==, so
     * distinct receiver objects give unequal refs.
     */
    @Override
    public int hashCode() { return Objects.hash(System.identityHashCode(receiver), owner, name, signature); }
}
