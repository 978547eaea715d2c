package unnamed;

/** An edit event of a form's fields (UsernameChanged is one: the username field changed). */
public interface FormEvent {
}
