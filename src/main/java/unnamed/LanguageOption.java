/*
 * Describes one selectable language as an immutable value: its resource tag, the Locale to apply,
 * the name shown in that language, and whether the layout should mirror for right-to-left text.
 */
package unnamed;

import java.util.Locale;

/**
 * One language the app offers (SupportedLocales): its resource tag ("pt-rBR"), the Locale it
 * selects, its name written in that language, and whether the script runs right to left.
 */
public final class LanguageOption {
    public final String tag;
    public final Locale locale;
    public final String displayName;
    public final boolean rtl;

    public LanguageOption(String tag, Locale locale, String displayName, boolean rtl) {
        this.tag = tag;
        this.locale = locale;
        this.displayName = displayName;
        this.rtl = rtl;
    }
}
