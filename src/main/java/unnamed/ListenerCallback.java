package unnamed;

/** The listener a ListenerRegistration holds weakly (no members are called). */
public interface ListenerCallback {
}
