/*
 * Wraps a Compose runtime composable lambda so Java UI code can call it as a kotlin Function2,
 * Function3 or Function4 while passing the project's Composer wrapper. Each invoke unwraps the
 * composer and unboxes changed before calling the runtime lambda, and passes any leading arguments
 * through unchanged. The wrapper also records the Java body's arity and forwards one context-menu
 * item call to Foundation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A remembered composable lambda (the runtime's ComposableLambda, {@link #real}) as the Java UI
 * holds it: invoking it with a Composer wrapper unwraps the composer on the way out.
 */
public final class ComposableLambda2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    /**
     * Every invoke goes to this runtime lambda, which is set once at construction.
     */
    public final androidx.compose.runtime.internal.ComposableLambda real;

    /** The body's arity where it is known (a Java body's JavaBridge): 3 takes a layout scope. */
    public int arity = 2;

    public ComposableLambda2(androidx.compose.runtime.internal.ComposableLambda real) { this.real = real; }

    /** A lambda made once, outside composition (ComposableLambdaImpl(key, tracked, block)). */
    public ComposableLambda2(int key, boolean tracked, Object block) {
        this(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, new JavaBridge(block)));
    }

    /**
     * changed must be an Integer: another type makes the cast throw ClassCastException, and
     * unboxing a null throws NullPointerException.
     */
    @Override public Object invoke(Object c, Object changed) { return real.invoke(Composer.unwrap(c), (Integer) changed); }
    /**
     * The extra leading argument, such as a layout scope, goes first and unchanged.
     */
    @Override public Object invoke(Object a, Object c, Object changed) { return real.invoke(a, Composer.unwrap(c), (Integer) changed); }
    /**
     * Takes two leading arguments, passed in order ahead of the unwrapped composer.
     */
    @Override public Object invoke(Object a, Object b, Object c, Object changed) { return real.invoke(a, b, Composer.unwrap(c), (Integer) changed); }

    /** Foundation's ContextMenuItem(label, enabled, colors, Modifier, leadingIcon, onClick), as ContextMenuScope.item's body calls it (the colors its menu passes). */
    @SuppressWarnings("unchecked")
    public void contextMenuItem(String label, Boolean enabled, Object colors, Object leadingIcon, Object onClick, Object composer, int changed) {
        // enabled is unboxed, so a null Boolean throws NullPointerException. The modifier is
        // always the empty Modifier, and colors is unwrapped from its ComposeValue before the
        // cast.
        androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt.ContextMenuItem(label, enabled, (androidx.compose.foundation.contextmenu.ContextMenuColors) ComposeValue.real(colors),
                androidx.compose.ui.Modifier.Companion, (kotlin.jvm.functions.Function3) leadingIcon, (kotlin.jvm.functions.Function0) onClick, Composer.unwrap(composer), 0, 0);
    }
}
