/*
 * Wraps the LinkedHashMapClassDesc built from the key and value descriptors. The four element
 * methods delegate to it, so a map is described as a sequence of alternating key and value
 * elements.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;

/**
 * kotlinx.serialization's map descriptor (abstract MapLikeDescriptor; its LinkedHashMap form) as
 * JsonObjectDescriptor builds it: new MapLikeDescriptor(serialName, keyDescriptor, valueDescriptor).
 */
public final class MapLikeDescriptor {
    public final LinkedHashMapClassDesc real;

    public MapLikeDescriptor(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
        this.real = new LinkedHashMapClassDesc(keyDescriptor, valueDescriptor);
    }

    public int getElementIndex(String name) {
        // The name must be a decimal index such as "2"; any other name throws.
        return real.getElementIndex(name);
    }

    public List getElementAnnotations(int index) {
        return real.getElementAnnotations(index);
    }

    public SerialDescriptor getElementDescriptor(int index) {
        // Even indices give the key descriptor and odd ones the value descriptor, so index 3 is
        // the second entry's value.
        return real.getElementDescriptor(index);
    }

    public boolean isElementOptional(int index) {
        return real.isElementOptional(index);
    }
}
