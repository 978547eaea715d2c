/*
 * apply lets callers use one name while implementations supply only replaceTokens.
 */
package unnamed;

/**
 * Maps one value to another: TokenPlaceholderMapper implements replaceTokens, SwitchTask calls
 * apply.
 */
public interface ValueMapper {
    Object replaceTokens(Object value);

    default Object apply(Object value) {
        return replaceTokens(value);
    }
}
