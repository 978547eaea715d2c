/*
 * Static table of the languages on offer, each with a tag, a Locale, a native display name and a
 * boolean flag that is set only for Arabic, Persian and Urdu. findLanguage scans the list in order
 * for an exact tag match, and localeFor maps a tag to its Locale; both return null when no tag
 * matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class SupportedLocales {
    public static final List supportedLanguages;

    static {
        // Tags are distinct, so the first match findLanguage finds is the only one.
        LanguageOption[] languages = new LanguageOption[]{
                new LanguageOption("en", (Locale) Objects.requireNonNull(Locale.ENGLISH), "English", false),
                new LanguageOption("ar", new Locale("ar"), "العربية", true),
                new LanguageOption("fr", (Locale) Objects.requireNonNull(Locale.FRENCH), "Français", false),
                new LanguageOption("es", new Locale("es"), "Español", false),
                new LanguageOption("de", (Locale) Objects.requireNonNull(Locale.GERMAN), "Deutsch", false),
                new LanguageOption("it", (Locale) Objects.requireNonNull(Locale.ITALIAN), "Italiano", false),
                new LanguageOption("pt-rBR", new Locale("pt", "BR"), "Português (BR)", false),
                new LanguageOption("tr", new Locale("tr"), "Türkçe", false),
                new LanguageOption("ru", new Locale("ru"), "Русский", false),
                new LanguageOption("fa", new Locale("fa"), "فارسی", true),
                new LanguageOption("ur", new Locale("ur"), "اردو", true),
                new LanguageOption("hi", new Locale("hi"), "हिन्दी", false),
                new LanguageOption("id", new Locale("id"), "Bahasa Indonesia", false),
        };
        supportedLanguages = ObfuscatedStateHelpers.asNonEmptyList(languages);
    }

    public static final LanguageOption findLanguage(String str) {
        Object obj;
        // A null tag throws NullPointerException before the scan starts.
        str.getClass();
        Iterator it = supportedLanguages.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Matching is exact and case-sensitive, so "pt-rBR" matches while "pt" or "pt-BR"
            // yield null.
            if (((LanguageOption) obj).tag.equals(str)) {
                break;
            }
        }
        return (LanguageOption) obj;
    }

    public static final Locale localeFor(String str) {
        str.getClass();
        LanguageOption option = findLanguage(str);
        // For example, "de" yields Locale.GERMAN, while an unknown tag yields null rather than a
        // default locale.
        if (option != null) {
            return option.locale;
        }
        return null;
    }
}
