/*
 * Defines a typed key for MutableOriginPoint and resolves the origin connection point for a host
 * call. That point is the call's clipboard while the accessibility manager's attributes lack the
 * key; otherwise an illegal-state error is raised.
 */
package unnamed;

public abstract class OriginConnectionKeys {
    public static final TypedKey MUTABLE_ORIGIN_KEY;

    static {
        ClassRef classRef = TypeReflection.factory.classOf(MutableOriginPoint.class);
        TypeRef typeRef = null;
        try {
            typeRef = TypeReflection.typeOf(MutableOriginPoint.class);
        } catch (Throwable ignored) {
            // the full type is optional; the key works with the class alone
        }
        TypeDescriptor descriptor = new TypeDescriptor(classRef, false, typeRef);
        MUTABLE_ORIGIN_KEY = new TypedKey("MutableOriginConnectionPointKey", descriptor);
    }

    public static final ConnectionPoint originConnectionPoint(HostCall call) {
        // getClass throws a NullPointerException when call is null, before any other work.
        call.getClass();
        // getOrNull returns null when the key is absent from the attributes.
        if (call.getAccessibilityManager().getAttributes().getOrNull(MUTABLE_ORIGIN_KEY) == null) {
            return call.getClipboard();
        }
        Errors.throwIllegalState();
        return null;
    }
}
