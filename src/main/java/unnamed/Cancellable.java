/*
 * Contract for a task with a start and a cancel operation.
 */
package unnamed;

public interface Cancellable {
    void start();

    void cancel();
}
