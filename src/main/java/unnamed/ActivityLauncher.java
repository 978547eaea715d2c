/*
 * Wraps a Compose activity-result launcher so Java can launch it with an untyped input. The input
 * is passed through unchanged.
 */
package unnamed;

/** A remembered activity-result launcher (ManagedActivityResultLauncher). */
public final class ActivityLauncher {
    public final androidx.activity.compose.ManagedActivityResultLauncher real;

    public ActivityLauncher(androidx.activity.compose.ManagedActivityResultLauncher real) { this.real = real; }

    /**
     * The unchecked call relies on input matching the launcher's contract type.
     */
    @SuppressWarnings("unchecked")
    public void launch(Object input) { real.launch(input); }
}
