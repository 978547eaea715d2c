// Stand-in for androidx.hilt:hilt-common's @HiltWorker: that artifact is not served here (only hilt-work is), and the app builds its workers through its own WorkerFactory, so the marker has no effect.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a worker whose constructor Hilt would inject. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
