/*
 * Composable dialog content for locking or unlocking a category with a PIN. The four captured
 * values are read as the lock state, the category name, the confirm callback and the cancel
 * callback. invoke passes the composer and change flags through to content. Each pass remembers a
 * focus scope and relaunches a focus effect whenever the lock state changes. It then shows an
 * empty full-size box while the state is null, or else the PIN field and a dialog with confirm and
 * cancel actions.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * The category PIN prompt's content (LiveScreenKt.CategoryLockDialog): the category's name and a
 * lock/unlock confirmation, or an empty full-size box while the state is unknown. Moved from
 * ScreenContentLambda's case 0, which constructs this class.
 */
public final class CategoryLockContent implements Function2<Object, Object, Object> {
    /**
     * Read as a Boolean lock state; null means not yet known and shows the empty box.
     */
    private final Object captured1;
    /**
     * Read as the category name shown as the dialog text.
     */
    private final Object captured2;
    /**
     * Read as a Function0 and passed to the confirm action.
     */
    private final Object captured3;
    /**
     * Read as a Function0 and passed to the cancel action.
     */
    private final Object captured4;

    public CategoryLockContent(Object captured1, Object captured2, Object captured3, Object captured4) {
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /** As a dialog's content (composer, changed). */
    @Override
    public Object invoke(Object composer, Object changed) {
        // content receives null for its unused first slot, with the composer and the flags as the
        // second and third arguments.
        return content(null, composer, changed);
    }

    public Object content(Object p1, Object p2, Object p3) {
        NodeFactory nodeFactory = NodeApplier.nodeFactory;
        Modifier companion = ModifierCompanion.INSTANCE;
        ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
        Unit unit = Unit.INSTANCE;
        // The fields are copied to locals once, before the casts below.
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        {
            // These casts fail at once if a captured value has another type. The constructor must
            // get a Boolean or null, a String and two Function0 values, in that order.
            Boolean locked = (Boolean) captured1;
            String str = (String) captured2;
            Function0 onConfirm = (Function0) captured3;
            Function0 onCancel = (Function0) captured4;
            Composer composer = (Composer) p2;
            // changed must be an Integer, because its bits decide below whether the body runs.
            int intValue = (Integer) p3;
            // The body is skipped only when bit 0 is clear and the masked bits equal 16.
            // Any other pattern, for example 0x01 or 0x10 with bit 0 set, runs the body.
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                if (ComposerTrace.isTracing()) {
                    ComposerTrace.startTrace("tv.bribevik.feature.live.CategoryLockDialog.<anonymous> (LiveScreen.kt:717)");
                }
                // Remembered slots are read in call order, so every remember in a body
                // must run on every pass and in the same sequence. Moving one behind a
                // condition would shift all later slots.
                Object rememberedValue = composer.rememberedValue();
                // The scope is created on the first pass only and read back on each later pass, so
                // the same instance reaches both the effect and the dialog.
                FocusScope focusScope = (FocusScope) (rememberedValue == empty ? ComposeIntrinsics.createState(composer) : rememberedValue);
                // Records whether locked differs from the value seen on the previous pass.
                boolean changed = composer.changed(locked);
                Object rememberedValue2 = composer.rememberedValue();
                // The effect is rebuilt when locked changes, so the launched effect restarts
                // for each new lock state.
                if (changed || rememberedValue2 == empty) {
                    rememberedValue2 = new KeyedFocusEffect(locked, focusScope, null, (byte) 5);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The launch is keyed on locked, so it restarts when locked changes and uses
                // whichever effect the remembered slot holds.
                LaunchedEffect.launchedEffect((Function2) rememberedValue2, composer, locked);
                // A null locked shows the empty placeholder inside a full-size box instead
                // of the dialog. Each branch uses its own replace-group key, so switching
                // between them replaces the content rather than reusing slots.
                if (locked == null) {
                    composer.startReplaceGroup(79388224);
                    FillElement fillSize = SizeModifiers.FillSize;
                    MeasurePolicy measurePolicy = BoxPolicy.measurePolicy(ByteValue.TOP_START, false);
                    // The composite key hash is folded from long to int with Long.hashCode before
                    // it is stored on the node.
                    int compositeKeyHash = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
                    RecomposeScope currentRecomposeScope = composer.currentRecomposeScope();
                    Modifier materialized = LayoutUtils.materialize(composer, fillSize);
                    ComposeNodeFactory.INSTANCE.getClass();
                    // On first composition (inserting) a new node is created from the
                    // factory; on later passes the existing node is reused. The updater
                    // values that follow are applied to that node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setValue(ByteValue.MEASURE_POLICY, composer, measurePolicy);
                    ComposeHelpers.setValue(ByteValue.RECOMPOSE_SCOPE, composer, currentRecomposeScope);
                    Integer hashKey = compositeKeyHash;
                    ComposeHelpers.setValue(ByteValue.COMPOSITE_HASH, composer, hashKey);
                    // endUpdates must come after the measure policy, scope and hash
                    // setters and before the modifier is set; this order matches every
                    // other node in this class.
                    ComposeHelpers.endUpdates(composer);
                    ComposeHelpers.setValue(ByteValue.MODIFIER, composer, materialized);
                    DialogHost.showEmpty(null, 0L, composer, 0, 3);
                    // Passing true closes the node opened by startNode, and the following
                    // false closes the replace group. The two calls must stay paired in
                    // this order.
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(79516595);
                    // The same boolean picks both the dialog text and the confirm label,
                    // so they always agree.
                    // The PIN dialog the confirm opens (LiveCategoryUnlock).
                    LiveCategoryUnlockKt.LivePinField(Composer.unwrap(composer), 0);
                    // The two ActionItems pair each label with its callback, confirm first and
                    // cancel second.
                    DialogHost.showDialog(str, ComposeHelpers.stringResource(locked.booleanValue() ? 2131689704 : 2131689703, composer), null,
                            new ActionItem(ComposeHelpers.stringResource(locked.booleanValue() ? 2131689704 : 2131689703, composer), onConfirm),
                            new ActionItem(ComposeHelpers.stringResource(2131689706, composer), onCancel), focusScope, null, null, composer, 196608, 196);
                    composer.endReplaceGroup(false);
                }
                if (ComposerTrace.isTracing()) {
                    ComposerTrace.endTrace();
                }
            } else {
                // Skipping keeps the previous content, including the launched effect, until the
                // flags ask for a run.
                composer.skipToGroupEnd();
            }
            // Unit is returned on both paths, because Function2 must return a value.
            return unit;
        }
    }
}
