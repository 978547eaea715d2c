/*
 * Presents a module's package contents as a package fragment. getClassNames decodes class entries
 * from the module's type table, appends entries from an additional provider, and reports the names
 * of those that resolve to class descriptors to a lookup tracker before returning the entries.
 * Member names come from a value built once in the constructor from the storage manager. The
 * module serves as the fragment's module, its containing declaration and the source of its string
 * form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class LazyPackageScope extends PackageFragmentBase {
    public final ModuleContext module;
    public final LazyValue3 memberCache;

    public LazyPackageScope(ModuleContext module) {
        super(module.context.components.storageManager);
        this.module = module;
        DeserializationContext context = module.context;
        StorageManager storage = context.components.storageManager;
        LazyValueFactory2 factory = new LazyValueFactory2(module, (byte) 5);
        // getClass() throws NullPointerException on a null storage manager, before the member
        // value is built.
        storage.getClass();
        // getMemberNames returns whatever this value yields, so member names are produced through
        // the factory rather than computed in this class.
        this.memberCache = new LazyValue3(storage, factory);
    }

    @Override
    public final Collection getClassNames() {
        ModuleContext module = this.module;
        ModuleDescriptor descriptor = module.descriptor;
        DeserializationContext context = module.context;
        Iterable fqNames = TypeTableUtil.resolveEntries(descriptor, context.typeTable);
        ArrayList classIds = new ArrayList(BaseNode.collectionSizeOrDefault(fqNames, 10));
        Iterator iterator = fqNames.iterator();
        while (iterator.hasNext()) {
            FqNameEntry entry = (FqNameEntry) iterator.next();
            classIds.add(context.typeDeserializer.deserialize(entry));
        }
        // Provider entries come after the type-table entries, so both appear in the returned list
        // and in the descriptor scan below.
        ArrayList allClassIds = ChunkUtil.plus(classIds, (Iterable) context.components.additionalClassProvider.provide(module));
        ArrayList descriptors = new ArrayList();
        Iterator it = allClassIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                // The tracker is called only when at least one entry resolved to a class
                // descriptor; with none, nothing is reported.
                if (!descriptors.isEmpty()) {
                    LookupTracker lookupTracker = context.components.lookupTracker;
                    ArrayList nameStrings = new ArrayList(BaseNode.collectionSizeOrDefault(descriptors, 10));
                    Iterator classDescIter = descriptors.iterator();
                    while (classDescIter.hasNext()) {
                        ClassDescriptorImpl classDesc = (ClassDescriptorImpl) classDescIter.next();
                        String name = null;
                        // The fully qualified name from the class data is preferred; the
                        // descriptor's short name is used when there is no class data or it has no
                        // class name.
                        ClassDataHolder data = DescriptorUtil.getClassData(classDesc);
                        if (data != null) {
                            ClassName className = data.getClassName();
                            if (className != null) {
                                name = className.fqName.value;
                            }
                        }
                        if (name == null) {
                            name = classDesc.getName().asString();
                            name.getClass();
                        }
                        nameStrings.add(name);
                    }
                    lookupTracker.report(module, nameStrings);
                }
                // Every entry is returned, including those skipped for reporting because they did
                // not resolve to a class descriptor.
                return ChunkUtil.toList(allClassIds);
            }
            ClassId classId = (ClassId) it.next();
            DeclarationDescriptor decl = classId.getConstructor().getContainingDeclaration();
            // Entries whose constructor's containing declaration is not a ClassDescriptorImpl are
            // left out of the report only.
            ClassDescriptorImpl classDesc = decl instanceof ClassDescriptorImpl ? (ClassDescriptorImpl) decl : null;
            if (classDesc != null) {
                descriptors.add(classDesc);
            }
        }
    }

    @Override
    public final List getMemberNames() {
        return (List) this.memberCache.get();
    }

    @Override
    public final Visibility getVisibility() {
        return Visibility.DEFAULT;
    }

    @Override
    public final PackageFragmentRef getModule() {
        return this.module;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        return this.module;
    }

    @Override
    public final String toString() {
        String name = this.module.getName().identifier;
        // getClass() makes toString throw NullPointerException if the module name has no
        // identifier.
        name.getClass();
        return name;
    }

    @Override
    public final boolean isTopLevel() {
        return true;
    }
}
