package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * kotlinx.serialization's @Serializable as the Java files carry it: Java classes get no plugin
 * serializer, so each one hands its serializer out itself (serializer()); this only marks them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Serializable2 {
}
