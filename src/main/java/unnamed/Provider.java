package unnamed;

/** A no-argument callback as ComposeLambda casts its remembered click and dismiss actions (a kotlin Function0). */
public interface Provider extends Provider3 {
}
