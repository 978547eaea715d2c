/*
 * Runs on a menu option click: it passes the option's numeric id to the callback and returns
 * m88.a.
 */
package unnamed;

/**
 * A click of an A/V menu choice: hands the option's id to the callback (audio 0, subtitle 1,
 * quality 2); a speed option (built as (option, callback)) hands its id as a Float.
 */
public final class OptionClickLambda implements uf2 {
    private final wf2 callback;
    private final MenuOption option;
    private final boolean speed;

    public OptionClickLambda(wf2 callback, MenuOption option, byte kind) {
        this.callback = callback;
        this.option = option;
        this.speed = false;
    }

    public OptionClickLambda(MenuOption option, wf2 callback) {
        this.callback = callback;
        this.option = option;
        this.speed = true;
    }

    @Override
    public Object d() {
        // The cast to Object keeps the two branches from being promoted to a common float. So id 2
        // reaches the callback as 2.0f only for a speed option, and keeps its own boxed type
        // otherwise.
        callback.b(speed ? (Object) Float.valueOf(option.id) : option.id);
        return m88.a;
    }
}
