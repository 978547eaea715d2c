/*
 * Maps lookup keys to declarations for UnresolvedClassFactory, with the variant byte choosing the
 * mapping: variant 0 wraps a ClassName in an EmptyPackageFragment on the factory's module, and any
 * other variant turns a ClassRequest into a ClassDescriptorImpl whose container is resolved first,
 * recursing through classFor for nested classes.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class ClassifierMapper implements Function1 {
    public final byte variant;
    public final UnresolvedClassFactory factory;

    public ClassifierMapper(UnresolvedClassFactory classFactory, byte b) {
        this.variant = b;
        this.factory = classFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        UnresolvedClassFactory classFactory = this.factory;
        switch (b) {
            case 0:
                ClassName className = (ClassName) obj;
                className.getClass();
                return new EmptyPackageFragment((ModuleDescriptor) classFactory.module, className);
            default:
                ClassRequest request = (ClassRequest) obj;
                request.getClass();
                ClassDataHolder classdataholder = request.a();
                List typeParameters = request.b();
                ClassDescriptorImpl classdescriptorimpl;
                if (!classdataholder.c) {
                    ClassDataHolder outer = classdataholder.e();
                    // A non-null outer holder means a nested class, whose container is the outer
                    // class from classFor given ChunkUtil.c1(1, typeParameters); otherwise the
                    // container comes from the packageFragments lookup keyed by classdataholder.a.
                    ContainingDeclaration container = outer != null ? classFactory.classFor(outer, ChunkUtil.c1(1, typeParameters)) : (ContainingDeclaration) ((MemoizedLookup) classFactory.packageFragments).b(classdataholder.a);
                    boolean g = classdataholder.g();
                    // When h1 yields null, 0 is passed to the constructor instead.
                    Integer num = (Integer) ChunkUtil.h1(typeParameters);
                    classdescriptorimpl = new ClassDescriptorImpl((StorageManager) classFactory.storageManager, container, classdataholder.f(), g, num != null ? num.intValue() : 0);
                } else {
                    // If fail returns, this branch yields null.
                    FailureHelper.fail(classdataholder, "Unresolved local class: ");
                    classdescriptorimpl = null;
                }
                return classdescriptorimpl;
        }
    }
}
