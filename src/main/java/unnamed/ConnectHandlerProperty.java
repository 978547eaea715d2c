/*
 * Describes ConnectHandler's connectHandlerReference as a property reference. One shared instance
 * carries the owner class, the name, the JVM getter signature and flags 0, and get reads the value
 * through ConnectHandler's static accessor.
 */
package unnamed;

public final class ConnectHandlerProperty extends PropertyReference {
    public static final ConnectHandlerProperty CONNECT_HANDLER_REFERENCE = new ConnectHandlerProperty(ConnectHandler.class, "connectHandlerReference", "getConnectHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    @Override
    public final void set(Object obj, Object obj2) {
        ConnectHandler connectHandler = (ConnectHandler) obj;
        CancelHandle cancelHandle = (CancelHandle) obj2;
        throw null;
    }

    @Override
    public final Object get(Object obj) {
        return ConnectHandler.getConnectHandlerReference((ConnectHandler) obj);
    }

    public ConnectHandlerProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
