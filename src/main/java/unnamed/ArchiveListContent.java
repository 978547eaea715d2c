/*
 * Draws the archive dialog body as a composable. invoke forwards to content, which casts the four
 * captured values and remembers a focus requester. It then launches an effect keyed by the
 * programme list and emits a column node holding the title, a heading, either an empty message or
 * a 320-high lazy list, and a close button. The same remembered focus requester goes to both the
 * effect and the list content, so it must come from one slot. Compose reads remembered slots by
 * position, so the order of the remember calls must stay the same on every recomposition.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * The catch-up archive dialog's content (LiveScreenKt.ArchiveDialog): the channel's name, the list
 * of its past programmes (ListLambda 9 over LiveScreenKt.ArchiveRow; the first row takes the focus)
 * or an empty message, and a close button. Moved from ScreenContentLambda's case 10, which
 * constructs this class.
 */
public final class ArchiveListContent implements Function2<Object, Object, Object> {
    /**
     * content casts captured1 to List and captured2 to ChannelId. The constructor stores plain
     * Objects without checks, so a wrong argument type fails only at first composition, with
     * ClassCastException.
     */
    private final Object captured1;
    private final Object captured2;
    private final Object captured3;
    private final Object captured4;

    /** As ScreenContentLambda's list constructor: onSelect lands in captured4, onDismiss in captured3. */
    public ArchiveListContent(List programmes, Object channel, Object onSelect, Function0 onDismiss) {
        this.captured1 = programmes;
        this.captured2 = channel;
        this.captured4 = onSelect;
        this.captured3 = onDismiss;
    }

    /** As a dialog's content (composer, changed). */
    @Override
    public Object invoke(Object composer, Object changed) {
        // content never reads its first parameter, so null fills it, and composer and changed move
        // to the second and third places.
        return content(null, composer, changed);
    }

    /**
     * p2 must be the Composer and p3 a boxed Integer of change flags; both are cast without
     * checks.
     */
    public Object content(Object p1, Object p2, Object p3) {
        NodeFactory nodeFactory = NodeApplier.nodeFactory;
        Modifier companion = ModifierCompanion.INSTANCE;
        ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
        Unit unit = Unit.INSTANCE;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        {
            List archiveItems = (List) captured1;
            ChannelId channel = (ChannelId) captured2;
            Function1 onSelect = (Function1) captured4;
            Function0 onDismiss = (Function0) captured3;
            Composer composer = (Composer) p2;
            int intValue = (Integer) p3;
            // When shouldExecute declines, skipToGroupEnd keeps the previously emitted UI. Nothing
            // below runs in that case, not the remember calls, the effect or the trace.
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                if (ComposerTrace.isTracing()) {
                    ComposerTrace.startTrace("tv.bribevik.feature.live.ArchiveDialog.<anonymous> (LiveScreen.kt:633)");
                }
                // A slot still holding the DEFAULT_OP_CODE sentinel means first composition, so
                // createState supplies the requester; otherwise the stored one is reused.
                Object rememberedValue = composer.rememberedValue();
                // The focus requester is created once. The effect below is rebuilt and
                // relaunched whenever a different archiveItems instance arrives.
                FocusScope focusRequester = (FocusScope) (rememberedValue == empty ? ComposeIntrinsics.createState(composer) : rememberedValue);
                // changedInstance compares by reference, so a new list object with equal contents
                // still counts as a change and rebuilds the effect block.
                boolean changedInstance = composer.changedInstance(archiveItems);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance || rememberedValue2 == empty) {
                    rememberedValue2 = new KeyedFocusEffect(archiveItems, focusRequester, null, (byte) 4);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The effect gets the list as its key together with the block rebuilt above, so a
                // new list brings both a new key and a new block.
                LaunchedEffect.launchedEffect((Function2) rememberedValue2, composer, archiveItems);
                // The modifier is built from the inside out: widthIn 480 on the bare companion,
                // then the surface background with the shared corner radius, then 20 padding
                // around the result.
                Modifier paddingAll = PaddingModifiers.paddingAll(EmptyValues.backgroundModifier(SizeModifiers.widthIn(companion, 480.0F), ContentColor.getSurface(composer), ShapeDefaults.cornerRadius), 20.0F);
                // ArrangementFactory ignores the trailing changed mask, so the policy comes
                // straight from LayoutOps.columnPolicy with the 4 spacing and the vertical
                // alignment.
                ColumnPolicy columnPolicy = ArrangementFactory.rememberArrangementPolicy(new SpacedArrangement(4.0F, true, new ArrangementConfig((byte) 27)), ByteValue.VERTICAL_ARRANGEMENT, composer, 6);
                // The composite key hash is folded from long to int with Long.hashCode before it
                // is stored on the node.
                int compositeKeyHash = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
                RecomposeScope currentRecomposeScope = composer.currentRecomposeScope();
                Modifier materialized = LayoutUtils.materialize(composer, paddingAll);
                ComposeNodeFactory.INSTANCE.getClass();
                // A node is created only while the composer is inserting; on recomposition the
                // existing node is reused and only the setters below update it.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // The measure policy, recompose scope and key hash are set before endUpdates and
                // the modifier after it, all before any child is emitted.
                ComposeHelpers.setValue(ByteValue.MEASURE_POLICY, composer, columnPolicy);
                ComposeHelpers.setValue(ByteValue.RECOMPOSE_SCOPE, composer, currentRecomposeScope);
                Integer hashKey = compositeKeyHash;
                ComposeHelpers.setValue(ByteValue.COMPOSITE_HASH, composer, hashKey);
                ComposeHelpers.endUpdates(composer);
                ComposeHelpers.setValue(ByteValue.MODIFIER, composer, materialized);
                TagPattern tagPattern = ReleaseTagParser.pattern;
                // The channel title is passed through the release-tag cleaner first and is
                // limited by the text overflow and line arguments in this call.
                TextComposables.Text(ReleaseTagParser.cleanTitle(channel.title), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, Visibility.typography(composer).headlineSmall, composer, 0, 3120, 55294);
                String stringResource = ComposeHelpers.stringResource(2131689701, composer);
                TextStyle titleLarge = Visibility.typography(composer).titleLarge;
                TextComposables.Text(stringResource, null, ContentColor.getAccent(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 0, 0, 65530);
                // An 8-high spacer separates the headings from the list or the empty message, and
                // the same height sits again before the close button.
                Spacers.Spacer(composer, SizeModifiers.height(companion, 8.0F));
                // An empty archive shows a message in place of the list, so the fixed 320
                // height is used only when there are items.
                if (archiveItems.isEmpty()) {
                    // Each branch has its own replace-group key, so switching between an empty and
                    // a non-empty list swaps the group's slots rather than reusing the other
                    // branch's remembered values.
                    composer.startReplaceGroup(-1062711279);
                    String stringResource2 = ComposeHelpers.stringResource(2131689698, composer);
                    TextStyle bodySmall = Visibility.typography(composer).bodySmall;
                    TextComposables.Text(stringResource2, null, ContentColor.getOnSurfaceVariant(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65530);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-1062470533);
                    Modifier listHeight = SizeModifiers.height(companion, 320.0F);
                    SpacedArrangement spacing = new SpacedArrangement(4.0F, true, new ArrangementConfig((byte) 27));
                    // The list content is rebuilt when the list instance changes (compared by
                    // reference) or when onSelect changes (compared by equality).
                    boolean changedInstance2 = composer.changedInstance(archiveItems) | composer.changed(onSelect);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue3 == empty) {
                        // The list content captures the focus requester, which ties the
                        // items to the effect above that requests focus.
                        rememberedValue3 = new ListLambda(archiveItems, focusRequester, onSelect, (byte) 9);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The lazy column gets the fixed 320 height and the same 4 spacing as the
                    // outer column, and the remembered lambda supplies its items.
                    ComposableLambdas.lazyColumn(listHeight, null, null, spacing, null, null, false, null, (Function1) rememberedValue3, composer, 24582, 494);
                    composer.endReplaceGroup(false);
                }
                Spacers.Spacer(composer, SizeModifiers.height(companion, 8.0F));
                // The close button's label comes from a string resource, and its action is
                // onDismiss as passed in.
                DialogHost.showSimple(ComposeHelpers.stringResource(2131689706, composer), onDismiss, null, false, null, false, composer, 0, 60);
                // Closes the column node.
                composer.endReplaceGroup(true);
                if (ComposerTrace.isTracing()) {
                    ComposerTrace.endTrace();
                }
            } else {
                composer.skipToGroupEnd();
            }
            // Unit is returned on both the executing and the skipping path.
            return unit;
        }
    }
}
