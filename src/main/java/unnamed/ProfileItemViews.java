/*
 * Adapts the Java row call to the Kotlin ProfileRow. The item and the active flag pass on
 * unchanged, onClick becomes the switch and onEdit the editor, with the wrapped composer's real
 * one and no changed flags.
 */
package unnamed;

/**
 * The profile row as the Java lambdas call it (PipelineStage): the Kotlin ProfileRow with the real
 * composer. The plain row switches on click and opens the editor; the other callbacks have no
 * control of their own there.
 */
public final class ProfileItemViews {
    private ProfileItemViews() { }

    public static void profileItemRow(ProfileItem item, boolean active, boolean selected, Provider3 onClick, ValueMapper onToggle, Provider3 onOpen,
            Provider3 onEdit, Provider3 onDelete, Provider3 onShare, Provider3 onDismiss, ComposerHandle composer, int changed) {
        ProfilesScreenKt.ProfileRow(item, active, onClick, onEdit, composer.real, 0);
    }
}
