/*
 * Bridges from the Java UI to Compose and Room: database change flows, remembered and one-off
 * composable lambdas, and forwards to lazy lists, drawer items, back handling and several
 * modifiers. Arguments arrive as Objects and are unwrapped with Modifier2.real, ComposeValue.real
 * and Composer.unwrap before the real call. The modifier helpers never change their input; each
 * returns a new Modifier2 around the result.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** FlowUtil.createFlow under this decompiled name (the database members only).
 * Also: Composable-lambda bridges: the Java body is wrapped (JavaBridge) and remembered by the runtime.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** Data.fromByteArray: a workspec row's input or output blob. */
    public static WorkData toWorkData(byte[] bytes) { return new WorkData(androidx.work.Data.fromByteArray(bytes)); }

    /**
     * observeQuery, observeTables and createFlow are one operation under three names: each returns
     * RoomBridge.createFlow for the same arguments.
     */
    public static Flow observeQuery(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    public static Flow observeTables(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    public static Flow createFlow(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    /**
     * The same as rememberComposableLambda under another name, as is rememberLambda.
     */
    public static ComposableLambda2 composableLambda(int key, Object block, Object composer) { return rememberComposableLambda(key, block, composer); }
    /**
     * tv-material's NavigationDrawerItem in the drawer scope (scope: its hasFocus flag). The flag
     * and nulls after the modifier are the R8-shrunk defaults (onLongClick, supporting and
     * trailing content, colours ...), left to the item's own defaults.
     */
    public static void drawerItem(Object scope, boolean selected, Object onClick, Object leadingContent, Object modifier, boolean flag,
            Object a, Object b, Object c, Object d, Object e, Object content, Object composer, int changed) {
        // DrawerItem's first argument comes from the scope's flag, so scope must be a FlagHolder
        // or the cast throws ClassCastException. The modifier is unwrapped before the call.
        DrawerItemsKt.DrawerItem(((FlagHolder) scope).flag, selected, (kotlin.jvm.functions.Function0<?>) onClick, leadingContent, Modifier2.real(modifier), content, Composer.unwrap(composer), 0);
    }

    public static ComposableLambda2 rememberLambda(int key, Object block, Object composer) { return rememberComposableLambda(key, block, composer); }
    public static ComposableLambda2 rememberComposableLambda(int key, Object block, Object composer) {
        // A new bridge is made on each call around the current body, so the latest block is the
        // one that runs.
        JavaBridge bridge = new JavaBridge(block);
        // The runtime remembers one lambda for this call site and key across recompositions and
        // swaps this bridge in each time. So the wrapper is new on each call while the runtime
        // lambda inside it stays the same.
        ComposableLambda2 lambda = new ComposableLambda2(ComposableLambdaKt.rememberComposableLambda(key, true, bridge, Composer.unwrap(composer), 0));
        // Copied from the bridge after the runtime call, so the wrapper reports the Java body's
        // own arity rather than the default 2.
        lambda.arity = bridge.getArity();
        return lambda;
    }
    /** A lambda made once, outside composition (composableLambdaInstance). */
    public static ComposableLambda2 lambdaInstance(int key, Object block) {
        // Made without a composer, so nothing is remembered. tracked is true, and arity keeps its
        // default of 2.
        return new ComposableLambda2(ComposableLambdaKt.composableLambdaInstance(key, true, new JavaBridge(block)));
    }

    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, ..., content); mask as in LazyShims. */
    @SuppressWarnings("unchecked")
    public static void lazyColumn(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean flag, Object overscroll, Object content, Object composer, int changed, int mask) {
        // Each argument is unwrapped and cast to the type LazyColumn takes, so a wrapper holding
        // another type throws ClassCastException here. content must be a Function1 over
        // LazyListScope, and mask is passed on unchanged.
        LazyShims.lazyColumn(Modifier2.real(modifier), (androidx.compose.foundation.lazy.LazyListState) ComposeValue.real(state),
                (androidx.compose.foundation.layout.PaddingValues) ComposeValue.real(contentPadding),
                (androidx.compose.foundation.layout.Arrangement.Vertical) ComposeValue.real(arrangement),
                (androidx.compose.ui.Alignment.Horizontal) ComposeValue.real(alignment),
                (kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, ?>) content, mask, Composer.unwrap(composer), 0);
    }

    public static void LazyColumn(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean flag, Object overscroll, Object content, Object composer, int changed, int mask) {
        // A capitalised alias with the same arguments and result as lazyColumn.
        lazyColumn(modifier, state, contentPadding, arrangement, alignment, flingBehavior, flag, overscroll, content, composer, changed, mask);
    }

    /** LazyRow, as lazyColumn. */
    @SuppressWarnings("unchecked")
    public static void LazyRow(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean flag, Object overscroll, Object content, Object composer, int changed, int mask) {
        // Works like lazyColumn, except that the arrangement must be horizontal and the alignment
        // vertical.
        LazyShims.lazyRow(Modifier2.real(modifier), (androidx.compose.foundation.lazy.LazyListState) ComposeValue.real(state),
                (androidx.compose.foundation.layout.PaddingValues) ComposeValue.real(contentPadding),
                (androidx.compose.foundation.layout.Arrangement.Horizontal) ComposeValue.real(arrangement),
                (androidx.compose.ui.Alignment.Vertical) ComposeValue.real(alignment),
                (kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, ?>) content, mask, Composer.unwrap(composer), 0);
    }

    /** The channel column's numbered-mode modifier: the column itself (no file draws more). */
    public static Modifier2 wrapModifier(Object modifier) { return new Modifier2(Modifier2.real(modifier)); }

    public static Modifier2 clip(Object modifier, Object shape) {
        // shape must unwrap to a Compose Shape; the result is a new Modifier2, and the input
        // modifier is left as it was.
        return new Modifier2(androidx.compose.ui.draw.ClipKt.clip(Modifier2.real(modifier), (androidx.compose.ui.graphics.Shape) ComposeValue.real(shape)));
    }

    /** Modifier.focusRestorer() (FocusRequester.Default as the fallback). */
    public static Modifier2 focusRestorer(Object modifier) {
        // When focus returns to the group, it goes back to the child that last had it. When no
        // earlier child can be restored, the Default fallback leaves the choice to the normal
        // focus search.
        return new Modifier2(androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(Modifier2.real(modifier), androidx.compose.ui.focus.FocusRequester.Companion.getDefault()));
    }

    /** BackHandler(enabled, onBack) with its default mask (bit 1: enabled defaults to true). */
    @SuppressWarnings("unchecked")
    public static void backHandler(boolean enabled, Object onBack, Object composer, int changed, int mask) {
        // Bit 1 of mask forces enabled to true: mask 1 with enabled false still turns the handler
        // on, and mask 0 uses enabled as given.
        androidx.activity.compose.BackHandlerKt.BackHandler((mask & 1) != 0 || enabled, (kotlin.jvm.functions.Function0<kotlin.Unit>) onBack, Composer.unwrap(composer), 0, 0);
    }

    /** The first half of Modifier.focusGroup(): focusProperties { canFocus = false } (the list's own node never takes focus). */
    public static Modifier2 wrap(Object modifier) { return new Modifier2(androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(Modifier2.real(modifier), p -> { p.setCanFocus(false); return kotlin.Unit.INSTANCE; })); }
}
