package unnamed;

/**
 * Wraps the factory; every create call returns a new adapter and the config argument is not used.
 */
public final class SessionFactoryAdapter implements Provider3 {
    public final SessionFactory factory;

    public SessionFactoryAdapter(SessionFactory sessionFactory) {
        this.factory = sessionFactory;
    }

    @Override
    public final SessionHandle create(SessionConfig config) {
        return new SessionAdapterImpl(this.factory);
    }
}
