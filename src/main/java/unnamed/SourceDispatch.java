/*
 * Two-argument callback that uses its Integer argument only for a null check. It calls
 * ContentSetup.setup with the stored provider, the state, the changed bits with bit 0 set, and
 * marker.
 */
package unnamed;

import kotlin.Unit;

public final class SourceDispatch implements SuspendFunction2 {
    public final int $metricsRegistry;
    public final ContinueState $name;
    public final byte marker;
    public final Provider3 service;

    public SourceDispatch(Provider3 provider3, ContinueState continueState, int changed, int marker) {
        this.service = provider3;
        this.$name = continueState;
        this.$metricsRegistry = changed;
        // Narrowing to byte wraps values outside -128 to 127, so 200 becomes -56.
        this.marker = (byte) marker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ContentSetup.setup(this.service, this.$name, composer, ChangedBits.changed(this.$metricsRegistry | 1), this.marker);
        return Unit.INSTANCE;
    }
}
