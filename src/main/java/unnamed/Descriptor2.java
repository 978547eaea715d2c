/*
 * Declaration that can be resolved with a Resolver and exposes its name and its original and
 * initial descriptors.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface Descriptor2 extends Declaration {
    Object resolve(Resolver resolver, Object obj);

    Descriptor2 getOriginal();

    Name getName();

    Descriptor2 getInitial();
}
