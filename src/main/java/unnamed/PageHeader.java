/*
 * Renders the account page through ShellLessScreensKt, converting onBack into an action and
 * unwrapping the composer.
 */
package unnamed;

/** The account page of the nav host (NavHostContent kind 6): see ShellLessScreens.kt. */
public final class PageHeader {
    private PageHeader() { }

    public static void render(Provider3 onBack, Object modifier, Object composer, int changed) {
        ShellLessScreensKt.AccountPage(DesignOps.action(onBack), DesignOps.c(composer), 0);
    }
}
