/*
 * Three Unicode categories as constants, so callers can compare h58.D results against them with
 * ==, since CharCategory values are enum singletons.
 */
package unnamed;

import kotlin.text.CharCategory;

/** kotlin.text.CharCategory's constants as the copies name them (h58.D returns the category). */
public final class fp0 {
    private fp0() { }

    public static final CharCategory FORMAT = CharCategory.FORMAT;
    public static final CharCategory NON_SPACING_MARK = CharCategory.NON_SPACING_MARK;
    public static final CharCategory ENCLOSING_MARK = CharCategory.ENCLOSING_MARK;
}
