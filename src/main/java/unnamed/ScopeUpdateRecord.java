package unnamed;

/** Level of the restart-scope chain (see {@link ScopeUpdateScope}). */
public abstract class ScopeUpdateRecord extends ScopeUpdateScope {
}
