/*
 * The constants hold no numbers themselves; each just names one of the sizes above.
 */
package unnamed;

/** Live buffer sizes: 8/20 s, 15/50 s (the default) and 30/100 s of minimum/maximum buffer. */
public enum BufferProfile {
    SMALL,
    BALANCED,
    LARGE
}
