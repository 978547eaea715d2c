package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * rememberCoroutineScope()'s scope as the Java screens hold it: wraps the composition's scope and
 * passes the remember callbacks on, so the scope is cancelled when it leaves the composition.
 */
public final class CoroutineScopeRef implements CoroutineScope, RememberObserver {
    public final CoroutineScope real;

    public CoroutineScopeRef(CoroutineScope real) { this.real = real; }

    /** Creates the composition's scope and remembers it (the slot was empty). */
    public static CoroutineScopeRef remember(Object composer) {
        CoroutineScopeRef scope = new CoroutineScopeRef(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, Composer.unwrap(composer)));
        ((Composer) composer).updateRememberedValue(scope);
        return scope;
    }

    @Override public CoroutineContext getCoroutineContext() { return real.getCoroutineContext(); }
    @Override public void onRemembered() { if (real instanceof RememberObserver) ((RememberObserver) real).onRemembered(); }
    @Override public void onForgotten() { if (real instanceof RememberObserver) ((RememberObserver) real).onForgotten(); }
    @Override public void onAbandoned() { if (real instanceof RememberObserver) ((RememberObserver) real).onAbandoned(); }
}
