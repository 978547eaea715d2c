/*
 * Layout modifier node that follows the window insets of its hosting Android View and pads its
 * child by the part of those insets not already in parentInsets. onAttach finds or creates one
 * InsetsHolder per view in a shared WeakHashMap, installs the view listeners when it is the
 * holder's first user, takes the holder's insets as childInsets, visits ancestors and recomputes.
 * onDetach removes the listeners for the last user and resets consumedInsets to parentInsets.
 * updateInsets combines parentInsets and childInsets, passes the result to descendants with the
 * same traverse key and invalidates measurement, so measure runs again.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ConsumedInsetsNode extends ModifierNodeBase implements MeasuringNode, KeyedTraversable {
    /**
     * Insets already consumed above this node; reset to ZERO by onReset and subtracted side by
     * side in measure.
     */
    public WindowInsetsValues parentInsets;
    /**
     * What this node reports as consumed: the union of parentInsets and childInsets while
     * attached, and parentInsets alone after detach.
     */
    public WindowInsetsValues consumedInsets;
    /**
     * The holder's window insets, copied in onAttach.
     */
    public WindowInsetsValues childInsets;
    public SortKey sortKey;
    /**
     * Kept so onDetach can decrement the same holder's user count.
     */
    public InsetsHolder holder;

    @Override
    public final void onAttach() {
        View view = NodeViews.requireView(this);
        WeakHashMap holders = InsetsHolder.viewHolders;
        InsetsHolder holder;
        // The map is a static shared field, so lookup and insertion are done under its lock to
        // keep two nodes from creating separate holders for one view.
        synchronized (holders) {
            Object existing = holders.get(view);
            if (existing == null) {
                existing = new InsetsHolder(view);
                holders.put(view, existing);
            }
            holder = (InsetsHolder) existing;
        }
        InsetsListener listener = holder.insetsListener;
        // First user of this view's holder installs the listeners
        if (holder.accessCount == 0) {
            listener.prepared = false;
            listener.animating = false;
            listener.savedInsets = null;
            int compatState = ViewCompatBase.state;
            InsetsListenerSetter.setOnApplyWindowInsetsListener(view, listener);
            // Only an attached view is asked to dispatch its insets again; the attach-state
            // listener is added on the next step.
            if (view.isAttachedToWindow()) {
                view.requestApplyInsets();
            }
            view.addOnAttachStateChangeListener(listener);
            InsetsAnimationSetter.setWindowInsetsAnimationCallback(view, listener);
        }
        // Counts the attached nodes sharing this holder; onDetach decrements it and removes the
        // listeners at zero.
        holder.accessCount++;
        sortKey.getClass();
        ViewWindowInsets insets = holder.windowInsets;
        // Recomputes only when the holder's insets differ from the stored ones; updateInsets is
        // called again after the ancestor visit regardless.
        if (!StructureEncoder.areEqual(insets, childInsets)) {
            childInsets = insets;
            updateInsets();
        }
        this.holder = holder;
        // Visits ancestors with the same traverse key after the holder is stored, and the
        // following updateInsets uses whatever parentInsets holds after that visit.
        TraversalSupport.traverseAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsVisitor(this, (byte) 1));
        updateInsets();
    }

    @Override
    public final void onDetach() {
        View view = NodeViews.requireView(this);
        InsetsHolder holder = this.holder;
        // Last user of this view's holder removes the listeners
        if (holder != null && --holder.accessCount == 0) {
            int compatState = ViewCompatBase.state;
            InsetsListenerSetter.setOnApplyWindowInsetsListener(view, null);
            InsetsAnimationSetter.setWindowInsetsAnimationCallback(view, null);
            view.removeOnAttachStateChangeListener(holder.insetsListener);
        }
        // Descendants are then told that this node consumes nothing beyond what its parent
        // consumed.
        consumedInsets = parentInsets;
        TraversalSupport.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsVisitor(this, (byte) 0));
    }

    @Override
    public final void onReset() {
        parentInsets = InsetsConstants.ZERO;
    }

    public final void updateInsets() {
        WindowInsetsValues parent = parentInsets;
        WindowInsetsValues child = childInsets;
        // A new union object is built on each call, and descendants are visited with it right
        // away.
        consumedInsets = new UnionSet(parent, child);
        TraversalSupport.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsVisitor(this, (byte) 0));
        LayoutInvalidation.invalidateMeasurement(this);
    }

    // Pads the child by the insets consumed here but not already consumed by ancestors
    @Override
    public final MeasureOutcome measure(MeasureScope2 scope, MeasurableChild measurable, long constraints) {
        // Each side pads by consumed minus parent; for example consumed left 48 and parent left 24
        // gives 24 pixels of left padding.
        int left = consumedInsets.getLeft(scope, scope.getLayoutDirection()) - parentInsets.getLeft(scope, scope.getLayoutDirection());
        int top = consumedInsets.getTop(scope) - parentInsets.getTop(scope);
        int right = consumedInsets.getRight(scope, scope.getLayoutDirection()) - parentInsets.getRight(scope, scope.getLayoutDirection());
        int bottom = consumedInsets.getBottom(scope) - parentInsets.getBottom(scope);
        int horizontal = right + left;
        int vertical = bottom + top;
        // The child gets the incoming constraints shrunk by the total horizontal and vertical
        // padding.
        PlacedChild placeable = measurable.measure(ConstraintsMath.offset(-horizontal, -vertical, constraints));
        // The reported size is the child's size plus the padding, clamped back into the original
        // constraints.
        int width = ConstraintsMath.constrainWidth(placeable.width + horizontal, constraints);
        int height = ConstraintsMath.constrainHeight(placeable.height + vertical, constraints);
        // Places the child shifted right by left and down by top.
        InsetPlacer placer = new InsetPlacer((byte) 0, left, top, placeable);
        return scope.layout(width, height, PlacementAlignment.EMPTY, placer);
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
