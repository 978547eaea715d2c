/*
 * Annotations container backed by a LazyValue3 built from a storage manager and a provider.
 * isEmpty and iterator read that value as a List, and name lookups are handed to AnnotationUtils
 * with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public class LazyAnnotations implements Annotations {
    public final LazyValue3 annotationList;
    /**
     * Reflection metadata for the delegated "annotations" property: the getter getAnnotations()
     * returns a List.
     */
    public static final KProperty[] delegatedProperties = {new DelegatedPropertyRef(LazyAnnotations.class, "annotations", "getAnnotations()Ljava/util/List;", 0)};

    public LazyAnnotations(StorageManager storageManager, Provider3 provider) {
        annotationList = new LazyValue3(storageManager, provider);
    }

    @Override
    public final boolean hasAnnotation(ClassName fqName) {
        return AnnotationUtils.hasAnnotation(this, fqName);
    }

    @Override
    public final DescriptorProvider findAnnotation(ClassName fqName) {
        return AnnotationUtils.findAnnotation(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        // The cast assumes the provider's value is a List. Any other type throws
        // ClassCastException here and in iterator.
        return ((List) annotationList.getValue()).isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return ((List) annotationList.getValue()).iterator();
    }
}
