/*
 * Adapts a SessionFactory to RequestDispatcher: each create call ignores its argument and returns
 * a new SessionAdapterImpl over the same factory.
 */
package unnamed;

public final class SessionFactoryAdapter implements RequestDispatcher {
    public final SessionFactory factory;

    public SessionFactoryAdapter(SessionFactory sessionFactory) {
        this.factory = sessionFactory;
    }

    @Override
    public final okhttp3.EventListener create(okhttp3.Call config) {
        return new SessionAdapterImpl(this.factory);
    }
}
