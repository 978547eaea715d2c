/*
 * Runnable base that carries a delay in milliseconds and a repeat flag; subclasses supply run.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {
    public long delayMillis;
    public boolean periodic;

    public DelayedTask(long delayMillis, boolean periodic) {
        this.delayMillis = delayMillis;
        this.periodic = periodic;
    }
}
