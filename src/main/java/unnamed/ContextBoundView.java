/*
 * Final view subclass that forwards its context and options to ContextBaseView and adds no
 * behavior of its own.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundView
extends ContextBaseView {
    public ContextBoundView(Context context, ContextOptions contextOptions) {
        super(context, contextOptions);
    }
}
