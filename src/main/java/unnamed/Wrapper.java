package unnamed;

/** A value a WrapperModifier carries into the modifier chain. */
public interface Wrapper {
}
