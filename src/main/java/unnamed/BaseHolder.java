package unnamed;

/** Common base of the small mutable holders (OffsetHolder). */
public abstract class BaseHolder {
}
