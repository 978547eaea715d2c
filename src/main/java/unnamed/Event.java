package unnamed;

/** The settings view model's event type (ItemUnlocked; ActionDispatchCoroutine and the dispatchers cast to it). */
public interface Event {
}
