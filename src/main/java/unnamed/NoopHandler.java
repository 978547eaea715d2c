/*
 * Stateless EventHandler used through one shared instance.
 */
package unnamed;

public final class NoopHandler implements EventHandler {
   public static final NoopHandler INSTANCE = new NoopHandler();
}
