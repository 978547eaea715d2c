/*
 * Wraps lifecycle's CreationExtras, whose simple name it shares, so its field spells out the full
 * class name.
 */
package unnamed;

/** The owner's default CreationExtras. */
public final class CreationExtras {
    public final androidx.lifecycle.viewmodel.CreationExtras real;

    public CreationExtras(androidx.lifecycle.viewmodel.CreationExtras real) { this.real = real; }
}
