/*
 * Adapts the about page's row calls, which pass a plain Kotlin Function0 click, to
 * SettingsScreenKt.settingRow, which takes a Provider3. Every other argument passes through
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The settings rows as the about page calls them: settingRow with a Function0 click (see {@link SettingsScreenKt#settingRow}). */
public final class SettingsItems {
    private SettingsItems() { }

    public static void settingRow(String title, String summary, Function0 onClick, Object modifier, boolean enabled, Integer iconRes, String hint, boolean stacked,
            boolean highlighted, Boolean switchValue, ValueCallback onKey, Object composer, int changed, int defaults) {
        SettingsScreenKt.settingRow(title, summary, provider(onClick), modifier, enabled, iconRes, hint, stacked, highlighted, switchValue, onKey, composer, changed, defaults);
    }

    private static Provider3 provider(Function0 onClick) {
        // Null, or a click that already is a Provider3, is passed on as it is. Any other Function0
        // is wrapped, and the wrapper returns its result from invoke.
        if (onClick == null || onClick instanceof Provider3) return (Provider3) onClick;
        return new Provider3() {
            @Override public Object invoke() { return onClick.invoke(); }
        };
    }
}
