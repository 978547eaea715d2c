/*
 * Scope interface exposing the player, track selector, data source and session store references.
 */
package unnamed;

public interface PlayerDependencies extends Descriptor2, DependencyScope {

    PlayerRef getPlayer();

    TrackSelectorRef getTrackSelector();

    DataSourceRef getDataSource();

    Describable getSessionStore();
}
