/*
 * Kotlin function reference of arity 1 to DefaultValueOwner.declaresDefaultValue, not bound to a
 * receiver, so callers pass the owner as the single argument and get back a boxed Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class DeclaresDefaultValueRef extends FunctionReference implements Function1 {
    public static final DeclaresDefaultValueRef INSTANCE = new DeclaresDefaultValueRef(1, DefaultValueOwner.class, "declaresDefaultValue", "declaresDefaultValue()Z", 0);

    @Override
    public final Object invoke(Object obj) {
        DefaultValueOwner defaultValueOwner = (DefaultValueOwner) obj;
        // getClass() throws NullPointerException on a null owner before the method is called.
        defaultValueOwner.getClass();
        return Boolean.valueOf(defaultValueOwner.declaresDefaultValue());
    }

    public DeclaresDefaultValueRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, FunctionReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
