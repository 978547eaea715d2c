/*
 * A static initialiser builds one abstract class descriptor when the class loads and publishes it
 * as typeDescriptor. The descriptor is named from KnownNames.interfaceName and uses Types.DEFAULT
 * as its default type. It gets a single in-variance type parameter with an empty identifier at
 * index 0, then a ScopeImpl over its type parameters and nested list. Type parameters can be set
 * only once. If they are already present, Assertions.fail is called and class initialisation
 * fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public abstract class TypeParameterHolder {
    public static final ClassDescriptorImpl typeDescriptor;

    static {
        BuiltInsHolder builtInsHolder = BuiltInsHolder.INSTANCE;
        ClassIdHolder classId = BuiltInsHolder.classId;
        ClassName className = KnownNames.packageName;
        ClassTypeBuilder builder = new ClassTypeBuilder(classId, className);
        ClassDescriptorImpl descriptor = new ClassDescriptorImpl(
                builder,
                KnownNames.interfaceName.value.shortName(),
                StorageManager.EMPTY
        );
        descriptor.modality = Modality.ABSTRACT;
        Type type = Types.DEFAULT;
        // A null default type aborts class loading through throwNullParameter instead of leaving
        // the field null.
        if (type == null) {
            ClassDescriptorImpl.throwNullParameter(9);
            throw null;
        }
        descriptor.defaultType = type;
        Identifier identifier = Identifier.create("");
        List list = ObfuscatedStateHelpers.listOf(
                TypeParameterFactory.create(
                        descriptor,
                        Context2.IN_VARIANCE,
                        identifier,
                        0,
                        StorageManager.EMPTY));
        if (descriptor.typeParameters == null) {
            // The parameter list is copied into a new ArrayList before the scope is built from it.
            ArrayList typeParameters = descriptor.typeParameters = new ArrayList<>(list);
            ArrayList nested = descriptor.nested;
            StorageManager storageManager = descriptor.storageManager;
            descriptor.scope = new ScopeImpl(descriptor, typeParameters, nested, storageManager);
            Set set = Collections.EMPTY_SET;
            if (set == null) {
                ClassDescriptorImpl.throwNullParameter(13);
                throw null;
            }
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                ((TypeParameterDescriptor) ((TypeParameterRef) iterator.next())).defaultType = descriptor.createDefaultType();
            }
            // typeDescriptor is assigned only on this path, after the type parameters and scope
            // are in place.
            typeDescriptor = descriptor;
        } else {
            Assertions.fail(descriptor.getName(), "Type parameters are already set for ");
            throw null;
        }
    }
}
