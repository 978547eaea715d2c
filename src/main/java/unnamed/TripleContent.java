package unnamed;

import java.util.List;

/**
 * SettingsComposables' settings bodies (kind 0 the text dialog, 8 the playlist and guide page, 10
 * the info dialog; the three-argument form is the health scope dialog, tag 9), built through
 * {@link LateLambda} while SettingsComposables is outside the build.
 */
public final class TripleContent extends LateLambda {
    private static final String NAME = "unnamed.SettingsComposables";

    public TripleContent(Object state, Object owner, Object callback, byte kind) {
        super(NAME, new Class<?>[]{Object.class, Object.class, Object.class, byte.class}, state, owner, callback, kind);
    }

    public TripleContent(DatabaseTask onSelect, FocusRequester focus, List options) {
        super(NAME, new Class<?>[]{DatabaseTask.class, Holder.class, List.class}, onSelect, focus, options);
    }
}
