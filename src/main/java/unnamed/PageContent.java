package unnamed;

/**
 * SettingsPageContent's pages (kind 0 appearance, 1 parental, 2 player), built through
 * {@link LateLambda} while SettingsPageContent is outside the build.
 */
public final class PageContent extends LateLambda {
    public PageContent(SettingsState state, DatabaseTask actions, byte kind) {
        super("unnamed.SettingsPageContent", new Class<?>[]{SettingsState.class, Class0.VALUE_CALLBACK, byte.class}, state, actions, kind);
    }

    /** SettingsPageContent's actions type (ValueCallback), looked up with it. */
    private static final class Class0 {
        static final Class<?> VALUE_CALLBACK = load();

        private static Class<?> load() {
            try {
                return Class.forName("unnamed.ValueCallback");
            } catch (ClassNotFoundException e) {
                return DatabaseTask.class;
            }
        }
    }
}
