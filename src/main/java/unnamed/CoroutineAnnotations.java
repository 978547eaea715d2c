/*
 * Holds the fully qualified name kotlin.suspend as a shared constant, and builds a matching
 * ClassId under the root package on class load.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class CoroutineAnnotations {
    public static final ClassName suspendFqName = new ClassName("kotlin.suspend");

    static {
        new ClassId(FqNames.ROOT, Name.identifier("suspend"));
    }
}
