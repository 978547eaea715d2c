/*
 * Registers a launcher for the contract's underlying Compose contract and wraps it as an
 * ActivityLauncher. Each result goes to onResult, and the Kotlin callback returns Unit.
 */
package unnamed;

/** rememberLauncherForActivityResult(contract, onResult). */
public final class ActivityResults {
    private ActivityResults() { }

    @SuppressWarnings("unchecked")
    public static ActivityLauncher rememberLauncher(DocumentContract contract, DatabaseTask onResult, Object composer) {
        return new ActivityLauncher(androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract.real, result -> { onResult.invoke(result); return kotlin.Unit.INSTANCE; }, Composer.unwrap(composer), 0));
    }
}
