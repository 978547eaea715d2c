/*
 * Wraps WorkManager's NetworkRequestCompat in one final field so it can be passed around under
 * this type.
 */
package unnamed;

/** WorkManager's NetworkRequestCompat (the constraints' network request) under this decompiled name. */
public final class NetworkRequestInfo {
    public final androidx.work.impl.utils.NetworkRequestCompat real;

    public NetworkRequestInfo(androidx.work.impl.utils.NetworkRequestCompat real) { this.real = real; }
}
