/*
 * Consumer whose accept casts its argument to Owner and calls getClass on it, which throws
 * NullPointerException for null and otherwise does nothing. Every branch of the $id switch, ids 0
 * to 28 and the default, runs this same check, so the id changes no outcome. The Registry
 * constructor reads neither of its arguments and always sets id 11.
 */
package unnamed;

import com.google.crypto.tink.Registry;

public final class OwnerCallback implements Consumer {
    /**
     * Set once by a constructor; a byte can hold values outside 0 to 28, and those reach the
     * default case.
     */
    public final byte $id;

    @Override
    public final void accept(final Object param) {
        // Example: an instance built with id 11 takes case 11, one built with id 40 takes the
        // default, and both return after the same null check.
        switch($id) {
            case 0: {
                // The cast throws ClassCastException for any non-null argument that is not an
                // Owner; a null passes the cast.
                final Owner it = (Owner) param;
                // getClass is called only for its null check; its result is dropped.
                it.getClass();
                return;
            }
            case 1: {
                // Same cast and null check as case 0; cases 2 through 28 repeat it line for line.
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 2: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 3: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 4: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 5: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 6: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 7: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 8: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 9: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 10: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 11: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 12: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 13: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 14: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 15: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 16: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 17: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 18: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 19: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 20: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 21: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 22: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 23: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 24: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 25: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 26: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 27: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            case 28: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
            // Catches ids above 28 and negative bytes, with the same cast and null check.
            default: {
                final Owner it = (Owner) param;
                it.getClass();
                return;
            }
        }
    }

    /**
     * Neither the registry nor the int is read; the id is fixed at 11, so this behaves like new
     * OwnerCallback((byte) 11).
     */
    public OwnerCallback(Registry registry, int $id) {
        this.$id = (byte) 11;
    }

    /**
     * Stores the given id unchanged; any byte value is accepted.
     */
    public OwnerCallback(byte $id) {
        this.$id = $id;
    }
}
