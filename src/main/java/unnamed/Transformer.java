/*
 * Single-method contract that maps a ui5 scope to a result object.
 */
package unnamed;

public interface Transformer {
   Object transform(ui5 scope);
}
