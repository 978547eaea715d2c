package unnamed;

/**
 * Supplies the Database that database tasks run against.
 */
public interface DatabaseProvider {
    /**
     * Returns the underlying Database instance.
     */
    public Database getDatabase();
}
