/*
 * Weakly refers to a TagOwner while holding its tag strongly, so the tag stays readable after the
 * owner is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTagReference extends WeakReference<Object> {
    public final Object tag;

    public WeakTagReference(TagOwner tagOwner, Object tag) {
        super(tagOwner);
        this.tag = tag;
    }

    public final Object getTag() {
        return this.tag;
    }
}
