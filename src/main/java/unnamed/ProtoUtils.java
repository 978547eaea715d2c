/*
 * Byte and field-list checks. One finds a required field of type ENABLED_8 among a converter's
 * items; the other tests whether a byte array begins with a prefix.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.List;

public abstract class ProtoUtils {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static boolean hasRequiredField(TypeConverters typeConverters) {
        int index = 0;
        // Scans items in order and stops at the first match; an empty list gives false.
        while (index < ((List) typeConverters.items).size()) {
            FieldInfo field = typeConverters.getItem(index);
            if (field.required) {
                PrefixStatusType type = field.type;
                if (type == PrefixStatusType.ENABLED_8) {
                    return true;
                }
            }
            index++;
        }
        return false;
    }

    public static boolean startsWith(byte[] prefix, byte[] bytes) {
        // A prefix longer than the bytes never matches, and an empty prefix always does. For
        // prefix {1,2}, bytes {1,2,3} return true, while {1,3,3} returns false at index 1.
        if (bytes.length < prefix.length) {
            return false;
        }
        int index = 0;
        int length = prefix.length;
        while (index < length) {
            byte expected = prefix[index];
            byte actual = bytes[index];
            if (actual != expected) {
                return false;
            }
            index++;
        }
        return true;
    }
}
