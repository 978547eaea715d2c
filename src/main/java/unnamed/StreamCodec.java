/*
 * Codec contract over values and ui2 descriptors; only encode declares IOException, so the other
 * methods cannot throw checked exceptions.
 */
package unnamed;

import java.io.IOException;

public interface StreamCodec {
    void bind(Object value, Object other);

    void decode(Object value, sk4 target);

    void encode(Object value, wt0 source, f42 context) throws IOException;

    int getFieldCount(ui2 message);

    ui2 getDescriptor();

    int getStructSize(ui2 message);

    boolean isDefault(Object value);

    boolean isSameDescriptor(ui2 first, ui2 second);

    void reset(Object value);
}
