/*
 * Callback taking a ValueScope and an l41 continuation, returning an Object.
 */
package unnamed;

public interface ContinuationCallback {
  public Object invoke(ValueScope scope, l41 continuation);
}
