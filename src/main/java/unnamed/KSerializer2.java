package unnamed;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's KSerializer under the name the Java files use. */
public interface KSerializer2 extends KSerializer<Object> {
}
