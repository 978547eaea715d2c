/*
 * Base for lambdas over Object: it hands the declared arity to Kotlin's Lambda, which reports that
 * arity and builds toString.
 */
package unnamed;

/** kotlin's Lambda base class (arity, toString) under this decompiled name. */
public abstract class LambdaImpl extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaImpl(int arity) {
        super(arity);
    }
}
