/*
 * Holds one fixed set of services: a repository built from the ContainerSource, six Adapters told
 * apart only by the byte tag each gets (24 through 29), and a ValueConverter with tag 0. All are
 * created in the constructor and held in final fields, so the set never changes over the
 * container's life.
 */
package unnamed;

public final class DependencyContainer {
    public final Repository favoriteListRepository;
    public final Adapter m3u8ParserService;
    public final Adapter xtreamService;
    public final Adapter stalkerService;
    public final Adapter onlineRadioService;
    public final Adapter localVideoService;
    public final Adapter squarRadioService;
    public final ValueConverter defaults;

    public DependencyContainer(ContainerSource receiver) {
        this.favoriteListRepository = new Repository(receiver);
        this.m3u8ParserService = new Adapter((byte) 24);
        this.xtreamService = new Adapter((byte) 25);
        this.stalkerService = new Adapter((byte) 26);
        this.onlineRadioService = new Adapter((byte) 27);
        this.localVideoService = new Adapter((byte) 28);
        this.squarRadioService = new Adapter((byte) 29);
        this.defaults = new ValueConverter((byte) 0);
    }
}
