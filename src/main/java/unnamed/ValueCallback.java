package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (the settings screen's onEvent, a row's key handler); DatabaseTask is one. */
public interface ValueCallback extends Function1<Object, Object> {
    /** Hands the value to invoke. */
    default void accept(Object value) { invoke(value); }
}
