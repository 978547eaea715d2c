package unnamed;

/** One stage of a FilterChain (no members are called). */
public interface FilterStage {
}
