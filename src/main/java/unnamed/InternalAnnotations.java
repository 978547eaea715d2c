/*
 * Holds the fixed set of class names for the kotlin.internal NoInfer and Exact annotations.
 */
package unnamed;

import java.util.Set;

public abstract class InternalAnnotations {
    public static final Set NO_INFER_ANNOTATIONS = Base64Encoder.asSet(new ClassName[]{new ClassName(
            "kotlin.internal.NoInfer"), new ClassName("kotlin.internal.Exact")});
}
