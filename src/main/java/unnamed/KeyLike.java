package unnamed;

/** A key type; KeyWrapper is one (no members are called). */
public interface KeyLike {
}
