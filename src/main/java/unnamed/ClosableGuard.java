/*
 * Closes the held resource only while active is set and closeable is non-null, ignores any failure
 * from closing, then clears active so later calls do nothing until it is set again.
 */
package unnamed;

public final class ClosableGuard {
    public Resource closeable;
    public boolean active;

    public final void closeIfActive() {
        Resource resource = this.closeable;
        boolean isActive = this.active;
        boolean present = resource != null;
        Tracer tracer = Diagnostics.instance;
        if (isActive && present) {
            if (resource != null) {
                try {
                    Resource.close(resource);
                } catch (Throwable unused) {
                }
            }
            this.active = false;
        }
    }
}
