/*
 * Keeps one mutable Remeasurement reference, which stays null until something assigns it.
 */
package unnamed;

import androidx.compose.ui.layout.Remeasurement;

/**
 * Shared holder of the remeasurement handle that a RemeasurementSetter stores once layout makes it
 * available.
 */
public final class RemeasurementState {
    public Remeasurement handle;
}
