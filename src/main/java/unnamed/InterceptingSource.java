/*
 * InterceptSource that forwards a connection, key and keep-alive duration to
 * ServiceConnectionHolder.dispatch, together with the wrapped delegate and an action built from
 * the same arguments; mode 0 never returns normally.
 */
package unnamed;

public final class InterceptingSource implements InterceptSource {
    public final byte mode;
    public final InterceptSource delegate;

    public InterceptingSource(InterceptSource delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }


    @Override
    public Object intercept(ConnectionHandle connection, ConnectionKey key, int keepAliveDurationMs) {
        switch (mode) {
            case 0:
                if (connection == null) {
                    // With a null connection, dispatch runs with a KeyedAction and then the method
                    // throws; a non-null connection skips dispatch and throws ClassCastException.
                    ServiceConnectionHolder.dispatch(null, key, keepAliveDurationMs, delegate, new KeyedAction(key, keepAliveDurationMs, (byte) 2));
                    throw null;
                }
                throw new ClassCastException();
            default:
                // Other modes return dispatch's result directly, with a ConnectionAction carrying
                // the same three arguments.
                return ServiceConnectionHolder.dispatch(connection, key, keepAliveDurationMs, delegate, new ConnectionAction(connection, key, keepAliveDurationMs));
        }
    }
}
