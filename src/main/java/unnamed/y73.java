/*
 * Gathers static one-line forwards to Kotlin stdlib, coroutines, Compose and the app's shell so
 * call sites reach them through short static names. No method holds state: each passes its
 * arguments on and returns the callee's result, except the composable entry points, which return
 * nothing. The k field is read once, when the class is loaded.
 */
package unnamed;

/** Kotlin stdlib helpers under this obfuscated name: Intrinsics.areEqual as z. */
public final class y73 {
    private y73() {
    }

    /**
     * Null-aware equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * first argument's equals decides.
     */
    public static boolean z(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // More R8-named helpers under this name, each one delegation: b CancellationException(message,
    // cause), S FlowCollector.emitAll(flow), A arrayListOf(vararg) (TextFieldValue's saver), x0
    // listOf(vararg), w0 listOf(element), e CompositionLocalProvider(provided, content), k the
    // text pointer icon.

    public static final androidx.compose.ui.input.pointer.PointerIcon k = androidx.compose.ui.input.pointer.PointerIcon.Companion.getText();

    /**
     * Only builds and returns the exception; nothing is thrown here, so callers throw it
     * themselves.
     */
    public static java.util.concurrent.CancellationException b(String message, Throwable cause) {
        return kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause);
    }

    @SuppressWarnings("unchecked")
    public static Object S(Object collector, Object flow, Object continuation) {
        // The casts are unchecked for the type arguments, so a wrong element type surfaces later
        // inside the flow rather than here; like emitAll this suspends and may return the
        // suspended marker instead of a value.
        return kotlinx.coroutines.flow.FlowKt.emitAll((kotlinx.coroutines.flow.FlowCollector<Object>) collector, (kotlinx.coroutines.flow.Flow<Object>) flow,
                (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation);
    }

    /**
     * Returns a new mutable list copied from the array; an empty array gives an empty list.
     */
    public static java.util.ArrayList<Object> A(Object[] elements) { return kotlin.collections.CollectionsKt.arrayListOf(elements); }

    /**
     * An empty array gives the shared empty list; otherwise the result is a fixed-size view backed
     * by the same array.
     */
    public static <T> java.util.List<T> x0(T[] elements) { return kotlin.collections.CollectionsKt.listOf(elements); }

    /**
     * The result is an immutable one-element list.
     */
    public static <T> java.util.List<T> w0(T element) { return kotlin.collections.CollectionsKt.listOf(element); }

    /**
     * The changed flags are not forwarded; content goes through DesignOps.content before
     * ComposeOps.provide receives it.
     */
    public static void e(Object provided, Object content, Object composer, int changed) { ComposeOps.provide(provided, DesignOps.content(content), composer); }

    /**
     * HomeScreen's my-list row (ScreenComposable kind 0: the sections, trackFocus, two open callbacks, the
     * card menu). Its cards are LazyItemContentLambda's 'mylist:' ones, still out of the build, and no
     * source fills HomeState.sections yet, so it draws nothing.
     */
    public static void s(Object sections, Object trackFocus, Object onOpen, Object onOpenOther, Object onMenu, Object composer, int changed) { }

    /**
     * The shell around one destination (NavHostRouteContent): AppShell with the route's section, the
     * drawer's onSelect and its three section flags and hidden routes, around the content. The
     * fourth flag, the profile and the two shell callbacks are not drawn by AppShell.
     */
    @SuppressWarnings("unchecked")
    public static void AppShellContent(NavSection section, Object onSelect, boolean first, boolean second, boolean third, boolean fourth,
            java.util.Set hiddenRoutes, Object profile, Object sectionCallback, Object onNavigate, Object content, Object composer, int changed, int defaults) {
        // Only onSelect is cast, so a value that is not a Function1 throws ClassCastException
        // here; content and composer go through DesignOps before AppShell gets them.
        AppShellKt.AppShell(section, (kotlin.jvm.functions.Function1) onSelect, first, second, third, hiddenRoutes, DesignOps.content(content), DesignOps.c(composer), 0);
    }
}
