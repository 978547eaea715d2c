/*
 * Receives the Remeasurement handle from Compose and stores it in a shared RemeasurementState,
 * where other code holding that state can reach it.
 */
package unnamed;

import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.layout.RemeasurementModifier;

public final class RemeasurementSetter implements RemeasurementModifier {
    public final RemeasurementState remeasurement;

    public RemeasurementSetter(RemeasurementState remeasurement) {
        this.remeasurement = remeasurement;
    }

    @Override
    public final void onRemeasurementAvailable(Remeasurement handle) {
        remeasurement.handle = handle;
    }
}
