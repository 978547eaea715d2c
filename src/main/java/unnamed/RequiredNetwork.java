/*
 * Wraps one WorkManager NetworkType value, unchanged, in a public final field.
 */
package unnamed;

/** WorkManager's NetworkType under this decompiled name. */
public final class RequiredNetwork {
    public final androidx.work.NetworkType real;

    public RequiredNetwork(androidx.work.NetworkType real) { this.real = real; }
}
