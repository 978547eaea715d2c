/*
 * Singleton that wraps the given session source in a new DefaultContinueState on each call.
 */
package unnamed;

public final class SessionFactory {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public final ContinueState createSession(SessionSource source) {
        return new DefaultContinueState(source);
    }
}
