/*
 * Recomposition callback that redraws the settings switch with the captured connection and enabled
 * flags.
 */
package unnamed;

import kotlin.Unit;

public final class UpdateLambda implements SuspendFunction2 {
    public final boolean $enabled;
    public final int $$changed;
    public final boolean $isConnected;

    public UpdateLambda(int i, boolean z, boolean z2) {
        this.$$changed = i;
        this.$isConnected = z;
        this.$enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. isConnected is passed before enabled, and the
        // captured changed flags get bit 0 set before they go through updateChangedFlags.
        SettingsScreenKt.bribevikSwitch(this.$isConnected, this.$enabled, composer, ChangedBits.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
