/*
 * Lifecycle holder that builds a player from the factory in onCreate and releases and clears it in
 * onStop; between onStop and the next onCreate, player is null.
 */
package unnamed;

public final class ManagedPlayerHolder implements Releasable {
    public PlayerHandle player;
    public final DatabaseTask factory;

    public ManagedPlayerHolder(DatabaseTask factory) {
        this.factory = factory;
    }

    @Override
    public void onCreate() {
        this.player = (PlayerHandle) this.factory.invoke(ScopeFactory.KEY);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        PlayerHandle p = this.player;
        if (p != null) {
            p.release();
        }
        this.player = null;
    }
}
