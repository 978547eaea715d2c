/*
 * Supplies the two composable bodies used inside a navigation drawer item, chosen by kind. Kind 0
 * just runs the caller's content under trace markers. Any other kind emits a layout node with
 * padding and a box measure policy around that content, or skips it when the composer reports
 * nothing has changed. Both kinds return the shared unit instance.
 */
package unnamed;

public final class NavigationDrawerItemLambda implements ComposableFunction2 {
    public final byte kind;
    public final ComposableLambda2 content;

    public NavigationDrawerItemLambda(ComposableLambda2 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is never read. Both branches use only the composer in p2, and the
        // default branch also uses the change flags in p3.
        byte b = this.kind;
        UnitResult unit = UnitResult.instance;
        ComposableLambda2 content = this.content;
        switch (b) {
            case 0: {
                UiComposer composer = (UiComposer) p2;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("androidx.tv.material3.NavigationDrawerItem.<anonymous>.<anonymous> (NavigationDrawerItem.kt:107)");
                }
                content.invoke(composer, 0);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) p2;
                int changed = ((Integer) p3).intValue();
                // The low bit of changed and the masked test decide whether to recompose. For
                // example, changed 16 masks to 16, giving false for the second argument, while
                // changed 17 masks to 17, giving true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("androidx.tv.material3.NavigationDrawerItem.<anonymous> (NavigationDrawerItem.kt:111)");
                    }
                    CompositionValue defaultValue = CompositionValues.instance;
                    ContinueState modifier = SizeModifiers.padding(ModifierCompanion.instance, 24.0f);
                    MeasurePolicy measurePolicy = BoxPolicy.create(ComposeSlotKey.defaultAlignment, false);
                    int scopeInstanceKey1 = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
                    CompositionLocals locals = composer.currentLocals();
                    ContinueState materialized = ModifierMaterializer.materialize(composer, modifier);
                    // Creating a node while inserting and reusing the existing one otherwise keeps
                    // the node tree in step with the slot table on recomposition.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are all applied to the
                    // node before content runs, so its children lay out under this node's
                    // settings.
                    NodeUpdater.set(ComposeSlotKey.measurePolicySetter, composer, measurePolicy);
                    NodeUpdater.set(ComposeSlotKey.localsSetter, composer, locals);
                    NodeUpdater.setCompositeKeyHash(composer, scopeInstanceKey1);
                    NodeUpdater.updateNode(composer);
                    NodeUpdater.set(ComposeSlotKey.modifierSetter, composer, materialized);
                    content.invoke(composer, 0);
                    // endNode closes the node opened by startReusableNode. The two calls must stay
                    // paired on this path.
                    composer.endNode(true);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd keeps the earlier output when recomposition is skipped, so
                    // content is not invoked.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
