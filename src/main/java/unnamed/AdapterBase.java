/*
 * Abstract type that adds no members to AdapterCore and inherits all of it.
 */
package unnamed;

public abstract class AdapterBase extends AdapterCore {
}
