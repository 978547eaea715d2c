/*
 * Refresher whose kind byte picks one of three layout jobs on a LookaheadPass owner. Kind 0 runs a
 * bookkeeping pass over the root's children. It resets the pass counter and moves each child's
 * usage index into its placed index. With intrinsics present, it also sets every placeable's
 * remeasure flag from the intrinsics while the lookahead scope is reset, restores the earlier
 * flags, and remeasures children that lost their usage slot. Kind 1 updates the root's measure
 * scope from the parent layout. Any other kind places the root at the owner's position within a
 * placement scope.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutTask implements Refresher {

    public final byte kind;

    public final LookaheadPass owner;

    public LayoutTask(LookaheadPass owner,byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                final LookaheadPass owner = this.owner;
                final LookaheadState state = owner.state;
                state.passCount = 0;
                final NodeApplier root = state.root;
                NodeList nodeList = root.getChildren();
                Object[] items = nodeList.items;
                int size = nodeList.size;
                for (int i = 0; i < size; ++i) {
                    NodeApplier nodeApplier2 = (NodeApplier) items[i];
                    final LookaheadPass node2 = nodeApplier2.layoutDelegate.node;
                    node2.getClass();
                    // The current usage index becomes the placed index and is then cleared to
                    // Integer.MAX_VALUE. MAX_VALUE serves as the no-usage marker checked further
                    // down, and InLayoutBlock children drop to NotUsed.
                    node2.placedIndex = node2.usageIndex;
                    node2.usageIndex = Integer.MAX_VALUE;
                    if (node2.usageState == UsageState.InLayoutBlock) {
                        node2.usageState = UsageState.NotUsed;
                    }
                }
                NodeList list2 = root.getChildren();
                Object[] obj = list2.items;
                int size2 = list2.size;
                for (int j = 0; j < size2; ++j) {
                    NodeApplier nodeApplier = (NodeApplier) obj[j];
                    final LookaheadPass node = nodeApplier.layoutDelegate.node;
                    node.getClass();
                    // Only dereferences each child's lookahead policy, so a missing policy fails
                    // with NullPointerException; nothing is changed.
                    node.lookaheadPolicy.getClass();
                }
                ScopedIntrinsicsScope intr = owner.getOwner().intrinsics;
                // Without intrinsics the task reports "Expected lookahead delegate" and returns
                // null instead of Unit.
                if (intr != null) {
                    // Remember which children were flagged before the flag is overwritten.
                    NodeSet marked = null;
                    OrderedNodes nodes = (OrderedNodes) root.asList();
                    int size3 = nodes.list.size;
                    for (int k = 0; k < size3; ++k) {
                        NodeApplier nodeApplier3 = (NodeApplier) nodes.get(k);
                        final LookaheadPlaceable placeable3 = nodeApplier3.chain.coordinator.getMeasureScope();
                        if (placeable3 != null)   {
                            if (placeable3.needsRemeasure) {
                                if (marked == null) {
                                    marked = new NodeSet();
                                }
                                marked.add(nodeApplier3);
                            }
                            // While the lookahead scope is reset, every placeable carries the
                            // intrinsics' needsRemeasure value, whatever its own flag was.
                            placeable3.needsRemeasure = intr.needsRemeasure;
                        }
                    }
                    intr.getLookaheadScope().reset();
                    OrderedNodes orderedNodes = (OrderedNodes) root.asList();
                    int size4 = orderedNodes.list.size;
                    for (int l = 0; l < size4; ++l) {
                        NodeApplier nodeApplier4 = (NodeApplier) orderedNodes.get(l);
                        // Children flagged before the reset get the flag back, and every other
                        // child ends up with false.
                        final boolean wasMarked = marked != null && marked.contains(nodeApplier4);
                        final LookaheadPlaceable placeable4 = nodeApplier4.chain.coordinator.getMeasureScope();
                        if (placeable4 != null) {
                            placeable4.needsRemeasure = wasMarked;
                        }
                    }
                    NodeList list3 = root.getChildren();
                    Object[] obj2 = list3.items;
                    int size5 = list3.size;
                    for (int jj = 0; jj < size5; ++jj) {
                        NodeApplier nodeApplier = (NodeApplier) obj2[jj];
                        final LookaheadPass node = nodeApplier.layoutDelegate.node;
                        node.getClass();
                        // A child is remeasured with true when its usage index is still MAX_VALUE
                        // but its placed index is different. Example: placedIndex 2 and usageIndex
                        // MAX_VALUE triggers remeasureAll, while a child with both at MAX_VALUE is
                        // skipped.
                        if (node.placedIndex != node.usageIndex && node.usageIndex == Integer.MAX_VALUE) {
                            node.remeasureAll(true);
                        }
                    }
                    NodeList list4 = root.getChildren();
                    Object[] obj3 = list4.items;
                    int size6 = list4.size;
                    for (int jjj = 0; jjj < size6; ++jjj) {
                        NodeApplier nodeApplier = (NodeApplier) obj3[jjj];
                        final LookaheadPass node = nodeApplier.layoutDelegate.node;
                        node.getClass();
                        node.lookaheadPolicy.getClass();
                        node.lookaheadPolicy.getClass();
                    }
                    break;

                }
                ErrorLogKt.fail("Expected lookahead delegate");
                return null;
            }

            case 1: {
                final LookaheadPass nodeApplier = owner;
                final LayoutTarget measurable = nodeApplier.state.getRoot().getMeasureScope();
                // getClass makes a missing root measure scope fail before update is called.
                measurable.getClass();
                measurable.update(nodeApplier.parentLayout);
                break;
            }
            default: {
                final LookaheadPass owner = this.owner;
                PlacementScope scope = null;
                final LookaheadState state = owner.state;
                // When no lookahead is needed and the state is not detached, the scope comes from
                // the measure scope of the root's outer layout; otherwise it comes straight from
                // the outer placeable.
                if (!NodeUtils.needsLookahead(state.root) && !state.detached) {
                    final Measured outerLayout = state.getRoot().outer;
                    if (outerLayout != null) {
                        LookaheadPlaceable innerMs = outerLayout.getMeasureScope();
                        if (innerMs != null) {
                            scope = innerMs.placementScope;
                        }
                    }
                } else {
                    final LookaheadPlaceable outerPlaceable = state.getRoot().outer;
                    if (outerPlaceable != null) {
                        scope = outerPlaceable.placementScope;
                    }
                }
                // If neither path yields a scope, the owner found from the root supplies one, so
                // place always receives a scope.
                if (scope == null) {
                    scope = ((LayoutOwner) LayoutUtils.findOwner(state.root)).getPlacementScope();
                }
                // The root's measure scope must be present, and it is placed at owner.position
                // inside the chosen scope.
                final PlacementRegistry registry = state.getRoot().getMeasureScope();
                registry.getClass();
                PlacementScope.place(scope, registry, owner.position);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
