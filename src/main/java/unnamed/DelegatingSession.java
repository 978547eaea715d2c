/*
 * Session type that adds nothing to BaseSession: its constructor forwards all six arguments
 * unchanged and in the same order.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class DelegatingSession extends BaseSession {
    public DelegatingSession(PackageFragmentRef packageFragmentRef, SessionScope sessionScope, Annotations annotations, boolean flag, int index, ModuleDescriptor2 moduleDescriptor2) {
        super(packageFragmentRef, sessionScope, annotations, flag, index, moduleDescriptor2);
    }
}
