/*
 * Abstract base whose subclasses must supply start, merge, prepare, dispatch, flush, close,
 * release, lookup, createWrapper and the scheduler. Optional hooks default to empty bodies, and
 * the queries default to null, LoggerDefaults.none, false or a timeout of 1000.
 */
package unnamed;

import java.util.Set;

public abstract class SyncAdapter {

    public abstract void start(CompositionHandle record, BiCallback startJob);

    public abstract PersistentState merge(CompositionHandle request, ContentTransform external, PersistentState local);

    public abstract MovableState prepare(MovableReference startJob);

    public abstract void dispatch(ScopeUpdate starter);

    public abstract void close(CompositionHandle releaser);

    public ObserverPolicy getPolicy() {
        return null;
    }

    public ScopeLogger getLogger() {
        return LoggerDefaults.none;
    }

    public boolean isTracing() {
        // Reads the shared tracing switch on every call rather than caching it; its value must be
        // a Boolean or the cast throws.
        return ((Boolean)FeatureSwitches.tracing.get())
                .booleanValue();
    }

    public boolean isRequired() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public long getTimeoutMs() {
        // Subclasses override this to change the default of 1000.
        return 1000L;
    }

    public void collectKeys(Set into) {
    }

    public void onBegin() {
    }

    public void onBind(ComposerHandle composer) {
    }

    public abstract void flush(CompositionHandle forwarder);

    public abstract PersistentState createWrapper(CompositionHandle source, ContentTransform transformer, BiCallback startJob);

    public void onReset() {
    }

    public void onUnbind(ComposerHandle composer) {
    }

    public abstract void release(CompositionHandle dispatcher);

    public abstract ProvidedValue lookup(ProviderKey spec);

    public abstract ExecutionContext getScheduler();
}
