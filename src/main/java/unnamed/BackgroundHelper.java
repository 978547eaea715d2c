/*
 * A provider that returns the list it was built with when its kind is 1.
 */
package unnamed;

import java.util.List;

/**
 * Remembered value providers of the Live screen. Kind 1: the category keys in navigation order
 * (all, favourites, catch-up, sports, custom groups, hidden, recent, provider categories) that
 * the group focus state walks.
 */
public final class BackgroundHelper implements Provider3 {
    private final List keys;
    private final byte kind;

    public BackgroundHelper(List keys, byte kind) {
        this.keys = keys;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return keys;
        }
        // Any other kind fails at the first invoke rather than at construction, with a message
        // naming the kind, such as BackgroundHelper kind 2.
        throw new IllegalStateException("BackgroundHelper kind " + kind);
    }
}
