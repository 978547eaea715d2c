package unnamed;

/** The style a StateHolder reports (StateHolder.getStyle); callers read no members of it. */
public interface Style {
}
