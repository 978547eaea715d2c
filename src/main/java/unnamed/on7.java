/*
 * g0 splits on characters case-sensitively and without a limit, so empty pieces are kept: "a,,b"
 * split on ',' gives "a", "", "b".
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt as the copies call it. */
public final class on7 {
    private on7() { }

    /** CharSequence.split(vararg delimiters). */
    public static List<String> g0(CharSequence text, char[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }
}
