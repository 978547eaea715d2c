/*
 * Reports one yes/no state; the wrapper answers it from window focus.
 */
package unnamed;

/** The window's state as the text-field cursor reads it (see {@link ClipboardStatusWrapper}). */
public interface ClipboardStatus {
    boolean isAvailable();
}
