package unnamed;

/** The owner a ListenerRegistration records (no members are called). */
public interface ListenerOwner {
}
