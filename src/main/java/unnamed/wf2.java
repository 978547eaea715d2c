package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 under an obfuscated name: b = invoke. */
public interface wf2 extends Function1<Object, Object> {
    Object b(Object arg);

    @Override
    default Object invoke(Object arg) { return b(arg); }
}
