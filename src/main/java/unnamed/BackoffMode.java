/*
 * Holds one WorkManager BackoffPolicy in a public final field, set at construction, for code that
 * needs the wrapped value.
 */
package unnamed;

/** WorkManager's BackoffPolicy under this decompiled name (the Java side; Kotlin files use the typealias). */
public final class BackoffMode {
    public final androidx.work.BackoffPolicy real;

    public BackoffMode(androidx.work.BackoffPolicy real) { this.real = real; }
}
