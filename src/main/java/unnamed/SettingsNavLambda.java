/*
 * Holds a page scope, an open callback and a kind for one about-page navigation row. invoke
 * records the focus key first, then returns whatever open returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The about page's navigation rows: records the row's key as the page's focused row (so the page
 * returns to it), then opens the destination. Kind 2: licenses; kind 3: help.
 */
public final class SettingsNavLambda implements Provider3 {
    public final SettingsPageScope scope;
    public final Function0 open;
    public final byte kind;

    public SettingsNavLambda(SettingsPageScope scope, Function0 open, byte kind) {
        this.scope = scope;
        this.open = open;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 2 is recorded as "help", not only kind 3.
        scope.remember(kind == 2 ? "licenses" : "help");
        return open.invoke();
    }
}
