/*
 * Hooks a runtime ScopeUpdateScope so that every restart runs whichever block this scope holds,
 * after wrapping the runtime composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Concrete restart scope over the runtime's ScopeUpdateScope. */
public final class RestartScope extends ScopeUpdateRecord {

    /** Registers on the real scope a block that wraps the real composer and runs {@code block}. */
    static RestartScope of(androidx.compose.runtime.ScopeUpdateScope real) {
        // A null runtime scope gives null, so callers get no scope to fill.
        if (real == null) return null;
        RestartScope scope = new RestartScope();
        // The lambda captures the scope object itself, so blocks assigned after registration still
        // run.
        real.updateScope((composer, changed) -> scope.run(composer, changed));
        return scope;
    }

    @SuppressWarnings("unchecked")
    private Unit run(androidx.compose.runtime.Composer composer, Integer changed) {
        // block takes priority over updateBlock. If both are null, the restart does nothing and
        // just returns Unit.
        Object b = block != null ? block : updateBlock;
        if (b != null) ((Function2<Object, Object, Object>) b).invoke(Composer.wrap(composer), changed);
        return Unit.INSTANCE;
    }
}
