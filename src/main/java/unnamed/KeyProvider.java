/*
 * Supplies two wf2 values, one through getKey and one through getSpec.
 */
package unnamed;

public interface KeyProvider {
    wf2 getKey();

    wf2 getSpec();
}
