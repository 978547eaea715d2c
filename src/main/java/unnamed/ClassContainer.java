package unnamed;

/**
 * A type in the kotlin-reflect copies (their KotlinType): Provider2 supplies one, the resolvers
 * return one. Members are added as compiled callers need them.
 */
public interface ClassContainer {
}
