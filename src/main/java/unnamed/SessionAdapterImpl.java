/*
 * An OkHttp EventListener that records nothing: it keeps every callback's empty default and only
 * holds a reference to the factory it came from.
 */
package unnamed;

/**
 * The per-call okhttp3.EventListener SessionFactoryAdapter hands out (the call's config is not
 * used); it keeps the factory it was made from and overrides no event.
 */
public final class SessionAdapterImpl extends okhttp3.EventListener {
    public final SessionFactory factory;

    public SessionAdapterImpl(SessionFactory factory) {
        this.factory = factory;
    }
}
