/*
 * Wraps a coroutine Job as a lifecycle callback whose identity is the job. Two delegates are
 * equal, and hash alike, exactly when their jobs are equal, and toString prints the job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class BaseRequestDelegate implements LifecycleCallbacks {
    public final Job job;

    public BaseRequestDelegate(Job job) {
        this.job = job;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BaseRequestDelegate) {
            Job job2 = ((BaseRequestDelegate) obj).job;
            if (this.job.equals(job2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + this.job + ')';
    }
}
