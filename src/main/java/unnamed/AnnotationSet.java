/*
 * Lets Java refer to kotlin-reflect's Annotations interface by another name. EMPTY is read from
 * the Companion once, when the interface is initialized.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** kotlin-reflect's descriptor Annotations under this name; {@link #EMPTY} is Annotations.EMPTY. */
public interface AnnotationSet extends Annotations {
    Annotations EMPTY = Annotations.Companion.getEMPTY();
}
