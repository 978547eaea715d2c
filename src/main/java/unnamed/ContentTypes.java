/*
 * Holds the four fixed category names: live, movies, series and radio.
 */
package unnamed;

import java.util.List;

public abstract class ContentTypes {
    public static final List categories = ObfuscatedStateHelpers.asNonEmptyList(new String[]{"live", "movies", "series", "radio"});
}
