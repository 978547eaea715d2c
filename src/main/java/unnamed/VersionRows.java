/*
 * Adapts the live screen's call shape to SettingsComposablesShims.versionRow. The focus object
 * becomes a requester, onClick must also be a Function0, and changed is replaced by 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The live screen's version row (LiveScreen.kt's OtherVersionsDialog rows; LiveScreenKt has no versionRow). */
public final class VersionRows {
    private VersionRows() { }

    public static void versionRow(String text, boolean selected, boolean current, Object focus, Provider3 onClick, Object composer, int changed) {
        SettingsComposablesShims.versionRow(text, selected, current, PassphraseFieldShims.requester(focus), (Function0) onClick, Composer.unwrap(composer), 0);
    }
}
