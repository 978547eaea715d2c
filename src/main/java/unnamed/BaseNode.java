package unnamed;

/**
 * The base of Kotlin's collections facade chain (CollectionsKt___CollectionsKt ...) under its
 * renamed name; ContentBase extends it. Its static helpers join as their callers compile.
 */
public abstract class BaseNode {
}
