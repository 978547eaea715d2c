/*
 * Mutable object box shared with lambdas; o starts null, which eo0 reads as no tag stored yet.
 */
package unnamed;

/** kotlin.jvm.internal.Ref.ObjectRef as the copies call it: o = element. */
public final class te6 {
    public Object o;
}
