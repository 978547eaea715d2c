/*
 * Static bridges from older call shapes to SettingsComposablesShims, plus an index-overflow
 * thrower. Each bridge unwraps the composer and always passes 0 for the changed flags, discarding
 * the caller's value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The home screen's sync line, removal prompt and notice (SettingsComposablesShims); and the list index check. */
public final class SyncLine {
    private SyncLine() { }

    public static void show(SyncStatus status, Object progress, String message, Object composer, int changed) {
        // A null status hides the line: visibility is derived from status being non-null, and the
        // label is null in that case.
        SettingsComposablesShims.syncLine(status != null, status != null ? status.label : null, progress, message, Composer.unwrap(composer), 0);
    }

    public static void showRemovalPrompt(PendingRemoval removal, Provider3 onKeep, Provider3 onApply, Object composer, int changed) {
        // onKeep and onApply must be Function0 instances at runtime, or the cast throws
        // ClassCastException.
        SettingsComposablesShims.removalPrompt(removal, (Function0) onKeep, (Function0) onApply, Composer.unwrap(composer), 0);
    }

    public static void showNotice(NoticeMessage notice, Provider3 onClear, Object composer, int changed) {
        SettingsComposablesShims.notice(notice, (Function0) onClear, Composer.unwrap(composer), 0);
    }

    /** An indexed loop passed Integer.MAX_VALUE items (kotlin's throwIndexOverflow). */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
