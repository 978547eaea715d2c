/*
 * Turns a type argument's position and description into a TypeProjection. A star argument maps to
 * the star projection. Any other argument builds a projection from its resolved type descriptor
 * and its class type, either of which is left null when its reference is missing.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public final class ResultMapper2 implements SuspendBlock {
    public final ClassLoader classLoader;
    public final LoaderOptions options;
    public final Refresher fallback;
    public final ErrorHolder converter;

    public ResultMapper2(ClassLoader classLoader, LoaderOptions loaderOptions, Refresher refresher, ErrorHolder holder) {
        this.classLoader = classLoader;
        options = loaderOptions;
        fallback = refresher;
        converter = holder;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument is the argument's position, which is passed on only through the
        // resolver holder.
        int intValue = ((Number) o).intValue();
        ArgumentInfo argumentInfo = (ArgumentInfo) o2;
        argumentInfo.getClass();

        // A resolver holder carrying the converter and the position is made only when a fallback
        // exists; otherwise type resolution gets null.
        ResolverHolder resolverHolder;
        if (fallback == null) {
            resolverHolder = null;
        } else {
            ErrorHolder errorHolder = converter;
            resolverHolder = new ResolverHolder(new ResolverKey(errorHolder, (byte) 6), intValue, (byte) 0);
        }

        TypeProjection typeProjection;
        // STAR is checked with equals before any reference is read, so a star argument never
        // resolves its references.
        if (argumentInfo.equals(ArgumentInfo.STAR)) {
            typeProjection = TypeProjection.STAR;
        } else {
            TypeProjection typeProjection2 = TypeProjection.STAR;
            KotlinTypeRef kotlinTypeRef = argumentInfo.classRef;

            ClassType classType;
            if (kotlinTypeRef != null) {
                classType = LayoutUtils.toClassType(kotlinTypeRef);
            } else {
                classType = null;
            }

            TypeRef typeRef = argumentInfo.typeRef;
            TypeDescriptor descriptor;
            if (typeRef != null) {
                descriptor = LayoutUtils.resolveType(typeRef, classLoader, options, resolverHolder);
            } else {
                descriptor = null;
            }

            typeProjection = new TypeProjection(descriptor, classType);
        }

        return typeProjection;
    }
}
