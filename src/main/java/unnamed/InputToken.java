package unnamed;

/** A token typed on the remote's keys (NumberDigit is one: a digit key). */
public interface InputToken {
}
