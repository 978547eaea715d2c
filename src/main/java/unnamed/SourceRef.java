/*
 * Lets code refer to kotlin-reflect's SourceElement and its NO_SOURCE constant through a local
 * interface name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/** kotlin-reflect's SourceElement under this name; {@link #NONE} is SourceElement.NO_SOURCE. */
public interface SourceRef extends SourceElement {
    SourceElement NONE = SourceElement.NO_SOURCE;
}
