/*
 * A composable body as a Function2 of composer and changed flags. It keeps the channel's versions,
 * the selected version id and the selection callback, and each invoke draws them as
 * LiveVersionsList.
 */
package unnamed;

import java.util.List;

/**
 * Kind 5: the other-versions dialog's content (LiveScreenKt.OtherVersionsDialog): one
 * LiveScreenKt.VersionRow per version of the channel (LiveVersionsList); a click hands the version
 * to onSelect. SettingsComposables holds the given body of this dialog under other names and is
 * still out of the build.
 */
public final class ProgramClickListener implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final List versions;
    private final Long selectedId;
    private final DatabaseTask onSelect;
    private final byte kind;

    public ProgramClickListener(List versions, Long selectedId, DatabaseTask onSelect, byte kind) {
        this.versions = versions;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unwraps the composer and passes no changed flags; the result is always Unit.
        LiveScreenUiKt.LiveVersionsList(versions, selectedId, onSelect, Composer.unwrap(composer), 0);
        return kotlin.Unit.INSTANCE;
    }
}
