/*
 * Declares one call that fails a pending response with an IOException cause.
 */
package unnamed;

/** A pending response that can be failed (MultiFunction kind 2 fails it when the response never came). */
public interface ResponseWaiter {
    void fail(java.io.IOException cause);
}
