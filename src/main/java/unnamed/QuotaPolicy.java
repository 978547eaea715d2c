/*
 * Holds a WorkManager OutOfQuotaPolicy value for code that passes it on.
 */
package unnamed;

/** WorkManager's OutOfQuotaPolicy under this decompiled name. */
public final class QuotaPolicy {
    public final androidx.work.OutOfQuotaPolicy real;

    public QuotaPolicy(androidx.work.OutOfQuotaPolicy real) { this.real = real; }
}
