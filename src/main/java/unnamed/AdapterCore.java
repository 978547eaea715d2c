package unnamed;

/** Base of AdapterBase (no members are called). */
public abstract class AdapterCore {
}
