/*
 * Key made of a tag and a start-end range whose equality ignores start when either start is
 * negative; hashCode uses only tag and end, so it agrees with both cases.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class RangeKey {
    public final String tag;
    public final int start;
    public final int end;

    public RangeKey(int start, int end, String tag) {
        this.tag = tag;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RangeKey)) return false;
        int end = ((RangeKey) o).end;
        int i = ((RangeKey) o).start;
        String str = ((RangeKey) o).tag;
        // Example: (3, 5, "a") equals (-1, 5, "a") but not (4, 5, "a").
        if (start >= 0 && i >= 0) {
            if (!TextUtils.equals(tag, str) || start != i) return false;
            return this.end == end;
        }
        if (!TextUtils.equals(tag, str)) return false;
        return this.end == end;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(tag, end);
    }


}
