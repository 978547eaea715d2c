/*
 * Holding the ref itself, not its element, keeps writes through ref.element visible to everything
 * that shares it.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

/** Kotlin's Ref.ObjectRef (a captured var) under the name SettingsSuspendWrapper saves it by. */
public final class VkRelease {
    public final Ref.ObjectRef<Object> ref;

    public VkRelease(Ref.ObjectRef<Object> ref) {
        this.ref = ref;
    }
}
