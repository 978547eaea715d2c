package unnamed;

/** The object a WeakTagReference refers to (no members are called). */
public interface TagOwner {
}
