/*
 * Three-valued state: On, Off, or Indeterminate between them.
 */
package unnamed;

public enum TriState {
    On,
    Off,
    Indeterminate
}
