/*
 * Renders a set of dialogs and one settings page through a single three-argument function object;
 * tag 2 instead logs an error. A caller builds an instance with a tag and up to three captured
 * values, then invokes it with a scope, a composer and an int of change flags. invoke reads the
 * tag, casts state, owner and callback to the types that body needs, and either runs the body
 * inline or hands off to one of four private methods (tags 8 to 11). The UI bodies share one
 * shape: test the change flags, emit layout nodes, remember click actions in composer slots so
 * they survive recomposition, draw text and rows, then close every group they opened in reverse
 * order. The instance itself keeps no mutable state; anything that must persist lives in the
 * composer's remembered slots.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

// One class for several composable lambda bodies; the tag picks which body runs.
public final class SettingsComposables implements Function3 {
    /**
     * Fixed at construction and read once per invoke. Values 0 to 11 each have their own case. Any
     * other value, including a negative byte, runs the default branch, which shows a count-based
     * mark confirmation.
     */
    public final byte tag;
    /**
     * Meaning depends on the tag, for example the text setting for tag 0, the title string for tag
     * 1 or a count for tag 3. invoke casts it without a type check, so a value that does not match
     * its tag throws ClassCastException on the first invocation, not at construction.
     */
    public final Object state;
    /**
     * Usually the receiver of user actions: a DatabaseTask callback, a view model or a holder
     * whose no-argument methods the remembered references call. Tag 4 instead stores the home
     * state holder here.
     */
    public final Object owner;
    /**
     * Third captured value, such as a dismiss action, an item list or a focus holder. Like the
     * other two fields, its type is only checked by the cast in the chosen branch.
     */
    public final Object callback;

    /**
     * Fixes the tag at 9, so invoke routes to healthScopeContent. That method reads owner as the
     * selection callback, state as the focus holder for the first row, and callback as the option
     * list.
     */
    public SettingsComposables(DatabaseTask owner, Holder state, List callback) {
        tag = 9;
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }

    /** The health scope dialog as SettingsScreenKt.healthScopeDialog builds it (its requester typed FocusRequester). */
    public SettingsComposables(DatabaseTask owner, FocusRequester state, List callback) {
        // Casts the requester to Holder and delegates, so this path also ends with tag 9. A
        // requester that is not a Holder fails here with ClassCastException rather than later in
        // invoke.
        this(owner, (Holder) state, callback);
    }

    /**
     * Argument order differs from the Object-only constructor: here the second argument becomes
     * callback and the DatabaseTask becomes owner. Swapping which constructor is used silently
     * swaps those two fields.
     */
    public SettingsComposables(Object obj, Object obj2, DatabaseTask aVar, byte b) {
        this.tag = b;
        this.state = obj;
        this.callback = obj2;
        this.owner = aVar;
    }

    /**
     * Stores the fields in argument order (state, owner, callback) with the given tag. The caller
     * must pass types that match the casts of the branch that tag selects.
     */
    public SettingsComposables(Object obj, Object obj2, Object obj3, byte b) {
        this.tag = b;
        this.state = obj;
        this.owner = obj2;
        this.callback = obj3;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte tag = this.tag;
        // Values hoisted for several branches: the node factory used only when the composer is
        // inserting, the default modifier that starts most modifier chains, and a notice slot that
        // only case 4 fills.
        NodeConstructor createNode = NodeApplier.CREATE;
        ModifierCompanion modifier = ModifierCompanion.Default;
        NoticeMessage notice = null;
        // Sentinel that a remembered slot returns when nothing has been stored in it yet. Every
        // remember step compares against it by identity (==) before building and storing a new
        // object.
        ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object owner = this.owner;
        Object state = this.state;
        // Each case returns unit after its body, or after skipToGroupEnd when the flags allow
        // skipping. Cases 0 and 1, and tags 3 to 7 and 12 and above, read their fields inline;
        // tags 8 to 11 forward all three arguments unchanged.
        switch (tag) {
            case 0:
                {
                    // Text-setting dialog: state is the setting being edited, owner receives the
                    // confirmed text, and callback is the dismiss action.
                    TextSetting textState = (TextSetting) state;
                    DatabaseTask onConfirm = (DatabaseTask) owner;
                    Provider3 onDismiss = (Provider3) callback;
                    LayoutScope layout = (LayoutScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    // Calls getClass only to fail fast with NullPointerException when the scope is
                    // null; the scope is not otherwise used in this branch.
                    layout.getClass();
                    // shouldExecute receives bit 0 and whether the flags masked with 0x11 differ
                    // from 16. Worked example: flags 16 give (0, false) and may skip; flags 17
                    // give (1, true); flags 0 give (0, true). When it returns false the branch
                    // only calls skipToGroupEnd.
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.feature.settings.SettingsTextDialog.<anonymous> (SettingsScreen.kt:1574)");
                        }
                        // The text state is keyed on the setting. A different setting object
                        // recreates it from its initialText, while edits survive recompositions
                        // that pass the same setting.
                        boolean stateChanged = composer2.changed(textState);
                        Object rememberedText = composer2.rememberedValue();
                        if (stateChanged || rememberedText == empty) {
                            rememberedText = Snapshots.mutableOf(textState.initialText);
                            composer2.updateRememberedValue(rememberedText);
                        }
                        ValueHolder3 text = (ValueHolder3) rememberedText;
                        Object rememberedFieldFocus = composer2.rememberedValue();
                        // Two focus holders, one for the text field and one for the Save button.
                        // They are remembered without a change key, so each is created once and
                        // reused afterwards.
                        Holder fieldFocus = (Holder) (rememberedFieldFocus == empty ? ComposeIntrinsics.rememberHolder(composer2) : rememberedFieldFocus);
                        Object rememberedSaveFocus = composer2.rememberedValue();
                        Holder saveFocus = (Holder) (rememberedSaveFocus == empty ? ComposeIntrinsics.rememberHolder(composer2) : rememberedSaveFocus);
                        Object focusEffect = composer2.rememberedValue();
                        if (focusEffect == empty) {
                            // The effect captures fieldFocus and is stored without a key. It is
                            // run with the constant unit as its key, which never changes between
                            // compositions.
                            focusEffect = new FocusRequestEffect(fieldFocus, null, (byte) 27);
                            composer2.updateRememberedValue(focusEffect);
                        }
                        ScopeFactory.runEffect((SuspendBlock) focusEffect, composer2, unit);
                        Object rememberedFlag = composer2.rememberedValue();
                        if (rememberedFlag == empty) {
                            rememberedFlag = Snapshots.mutableOf(Boolean.FALSE);
                            composer2.updateRememberedValue(rememberedFlag);
                        }
                        ValueHolder3 focusFlag = (ValueHolder3) rememberedFlag;
                        Modifier2 outerModifier = GuideBuilders.fillSize(SizeModifiers.FillSize);
                        BoxMeasure measurePolicy = BoxMeasures.measurePolicy(((Boolean) focusFlag.getValue()).booleanValue() ? ByteValue.selectedAlign : ByteValue.unselectedAlign, false);
                        // Gathers the node's inputs before startNode: a hash of the composite key,
                        // the current recompose scope and the modifier materialized against this
                        // composer. The same sequence repeats for every node in this class.
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope recomposeScope = composer2.currentRecomposeScope();
                        Modifier2 materialized = LayoutUtils.materialize(composer2, outerModifier);
                        ComposeNodeFactory.Companion.getClass();
                        composer2.startNode();
                        // A new node is created only while the composer is inserting; otherwise
                        // the existing node is reused and the setters below update it in place.
                        // Skipping both calls would leave startNode without a node.
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        Update stateKey = ByteValue.stateKey;
                        // Writes the measure policy, recompose scope and key hash into the node
                        // through their update keys. endUpdate follows the hash setter, and the
                        // modifier is written last.
                        ValueUpdater.setUpdate(stateKey, composer2, measurePolicy);
                        Update scopeKey = ByteValue.scopeKey;
                        ValueUpdater.setUpdate(scopeKey, composer2, recomposeScope);
                        Integer hashValue = compositeKeyHash;
                        Update hashKey = ByteValue.hashKey;
                        ValueUpdater.setUpdate(hashKey, composer2, hashValue);
                        ValueUpdater.endUpdate(composer2);
                        Update modifierKey = ByteValue.modifierKey;
                        ValueUpdater.setUpdate(modifierKey, composer2, materialized);
                        // The setting kind's ordinal selects a triple of title, placeholder and
                        // description strings. Each branch sits in its own replaceable group with
                        // a distinct key, so changing kind replaces that group rather than reusing
                        // slots across kinds. Any ordinal other than 0, 1 or 2 calls
                        // Unreachable.fail and returns null.
                        int ordinal = textState.kind.ordinal();
                        TextTriple texts;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    composer2.startReplaceableGroup(937723739);
                                    composer2.endGroup(false);
                                    Unreachable.fail();
                                    return null;
                                }
                                composer2.startReplaceableGroup(937742976);
                                texts = new TextTriple(ValueUpdater.stringResource(2131690143, composer2), ValueUpdater.stringResource(2131690142, composer2), ValueUpdater.stringResource(2131690141, composer2));
                                composer2.endGroup(false);
                            } else {
                                composer2.startReplaceableGroup(937733984);
                                texts = new TextTriple(ValueUpdater.stringResource(2131690148, composer2), ValueUpdater.stringResource(2131690147, composer2), ValueUpdater.stringResource(2131690146, composer2));
                                composer2.endGroup(false);
                            }
                        } else {
                            composer2.startReplaceableGroup(937725088);
                            texts = new TextTriple(ValueUpdater.stringResource(2131690310, composer2), ValueUpdater.stringResource(2131690309, composer2), ValueUpdater.stringResource(2131690308, composer2));
                            composer2.endGroup(false);
                        }
                        String dialogTitle = (String) texts.first;
                        String placeholder = (String) texts.second;
                        String description = (String) texts.third;
                        // Panel chain applied in order: 560 through paddingStart on the default
                        // modifier, the theme surface colour with the dialog shape as background,
                        // then 20 of padding on every side.
                        Modifier2 panelModifier = PaddingModifiers.paddingAll(BoxPolicy.background(SizeModifiers.paddingStart(modifier, 560.0F), ThemeColors.surfaceColor(composer2), ShapeDefaults.dialogShape), 20.0F);
                        // Column policy with spacing 12 between children; this column holds the
                        // title, the description, the text field and the button row.
                        MeasureBlock columnPolicy = BoxPolicies.boxPolicy(new ScrollConfig(12.0F, true, new ConfigNode((byte) 27)), ByteValue.defaultKey, composer2, 6);
                        int columnKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope columnScope = composer2.currentRecomposeScope();
                        Modifier2 columnMaterialized = LayoutUtils.materialize(composer2, panelModifier);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        ValueUpdater.setUpdate(stateKey, composer2, columnPolicy);
                        ValueUpdater.setUpdate(scopeKey, composer2, columnScope);
                        ComposeIntrinsics.setCompositeHash(columnKeyHash, composer2, hashKey, composer2);
                        ValueUpdater.setUpdate(modifierKey, composer2, columnMaterialized);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                        }
                        CompositionKey typographyKey = TypographyLocal.key;
                        // Typography comes from the composer's local typography key, read twice,
                        // once for the title style and once for the body style. Each read is
                        // wrapped in its own trace start and stop when tracing is active.
                        Typography typography = (Typography) composer2.consume(typographyKey);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                        TextComposables.text(dialogTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.titleStyle, composer2, 0, 0, 65534);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                        }
                        Typography typography2 = (Typography) composer2.consume(typographyKey);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                        TextStyle bodyStyle = typography2.bodyStyle;
                        // Description in the secondary text colour with the body style.
                        TextComposables.text(description, null, ThemeColors.secondaryTextColor(composer2), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 0, 0, 65530);
                        String currentText = (String) text.getValue();
                        // EPG_OFFSET gets keyboard type 3 and every other kind gets 1; the value
                        // goes to textField's keyboardType argument.
                        int keyboardType = textState.kind == SettingKind.EPG_OFFSET ? 3 : 1;
                        Object focusChange = composer2.rememberedValue();
                        if (focusChange == empty) {
                            // Remembered without a key, so the action built around focusFlag is
                            // reused forever. It stays valid because focusFlag itself is
                            // remembered once as well.
                            focusChange = new ValueAction(focusFlag, (byte) 25);
                            composer2.updateRememberedValue(focusChange);
                        }
                        Modifier2 fieldModifier = FocusModifiers.onFocusChanged(modifier, (DatabaseTask) focusChange);
                        boolean textChanged = composer2.changed(text);
                        Object valueChange = composer2.rememberedValue();
                        if (textChanged || valueChange == empty) {
                            valueChange = new ValueAction(text, (byte) 26);
                            composer2.updateRememberedValue(valueChange);
                        }
                        DatabaseTask onValueChange = (DatabaseTask) valueChange;
                        // The bitwise | instead of || makes both changed calls run on every
                        // composition, so each keeps its own slot in order. With || a true first
                        // result would skip the second call and shift later slots.
                        boolean doneChanged = composer2.changed(onConfirm) | composer2.changed(text);
                        Object onDone = composer2.rememberedValue();
                        if (doneChanged || onDone == empty) {
                            onDone = new OwnerAction(onConfirm, text, (byte) 6);
                            composer2.updateRememberedValue(onDone);
                        }
                        // The field receives the current text, the value-change action writing
                        // into text, the placeholder, the focus-tracking modifier, the keyboard
                        // type, the done action, and both focus holders.
                        TextFieldLayout.textField(currentText, onValueChange, placeholder, fieldModifier, null, false, keyboardType, 0, (Provider3) onDone, false, fieldFocus, saveFocus, false, null, composer2, 0, 54, 12976);
                        // Button row with spacing 12 and the content alignment; it is emitted as a
                        // child of the column because the column node is still open.
                        MeasurePolicies rowPolicy = RowPolicies.rowPolicy(new ScrollConfig(12.0F, true, new ConfigNode((byte) 27)), ByteValue.contentAlign, composer2, 6);
                        int rowKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope rowScope = composer2.currentRecomposeScope();
                        Modifier2 rowMaterialized = LayoutUtils.materialize(composer2, modifier);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        ValueUpdater.setUpdate(stateKey, composer2, rowPolicy);
                        ValueUpdater.setUpdate(scopeKey, composer2, rowScope);
                        ComposeIntrinsics.setCompositeHash(rowKeyHash, composer2, hashKey, composer2);
                        ValueUpdater.setUpdate(modifierKey, composer2, rowMaterialized);
                        String saveLabel = ValueUpdater.stringResource(2131690258, composer2);
                        boolean saveChanged = composer2.changed(onConfirm) | composer2.changed(text);
                        Object onSave = composer2.rememberedValue();
                        if (saveChanged || onSave == empty) {
                            onSave = new OwnerAction(onConfirm, text, (byte) 7);
                            composer2.updateRememberedValue(onSave);
                        }
                        // Save uses the remembered onSave action, built from onConfirm and text,
                        // and carries saveFocus through withHolder. Cancel passes the captured
                        // dismiss action straight through without remembering.
                        AlertDialog.showNotice(saveLabel, (Provider3) onSave, BoxPolicy.withHolder(modifier, saveFocus), false, null, false, composer2, 0, 56);
                        AlertDialog.showNotice(ValueUpdater.stringResource(2131690100, composer2), onDismiss, null, false, null, false, composer2, 0, 60);
                        // Three node groups are open (outer box, column, row), and these calls
                        // close them innermost first. Dropping one would leave the composer's
                        // group stack unbalanced.
                        composer2.endGroup(true);
                        composer2.endGroup(true);
                        composer2.endGroup(true);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                    } else {
                        // Skips to the end of this group when the flags allow it, reusing the
                        // previous output.
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // List menu dialog: state is the title, callback the items, and owner the
                    // callback told which item was picked.
                    String title = (String) state;
                    Iterable items = (List) callback;
                    DatabaseTask onSelect = (DatabaseTask) owner;
                    LayoutScope box = (LayoutScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    box.getClass();
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.core.designsystem.component.VodCardMenuDialog.<anonymous> (VodCardMenu.kt:62)");
                        }
                        Object rememberedFocus = composer2.rememberedValue();
                        // Remembered once; only the first item in the loop receives this holder.
                        Holder firstFocus = (Holder) (rememberedFocus == empty ? ComposeIntrinsics.rememberHolder(composer2) : rememberedFocus);
                        Object focusEffect = composer2.rememberedValue();
                        if (focusEffect == empty) {
                            // The focus effect is created once but run with the title as its key,
                            // so a new title passes a different key to runEffect.
                            focusEffect = new MenuAction(firstFocus, null, (byte) 0);
                            composer2.updateRememberedValue(focusEffect);
                        }
                        ScopeFactory.runEffect((SuspendBlock) focusEffect, composer2, title);
                        Modifier2 dialogWidth = SizeModifiers.paddingEnd(SwallowReleaseElement.INSTANCE, 420.0F);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
                        }
                        // Surface colour is read from the colour palette local rather than from a
                        // theme helper.
                        long surface = ((ColorPalette) composer2.consume(ColorsLocal.key)).surface;
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                        Modifier2 panelModifier = PaddingModifiers.paddingAll(BoxPolicy.background(dialogWidth, surface, ShapeDefaults.dialogShape), 20.0F);
                        // Column with spacing 4 holds the header, an 8-high spacer and one row per
                        // item.
                        MeasureBlock columnPolicy = BoxPolicies.boxPolicy(new ScrollConfig(4.0F, true, new ConfigNode((byte) 27)), ByteValue.defaultKey, composer2, 6);
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope recomposeScope = composer2.currentRecomposeScope();
                        Modifier2 materialized = LayoutUtils.materialize(composer2, panelModifier);
                        ComposeNodeFactory.Companion.getClass();
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        ValueUpdater.setUpdate(ByteValue.stateKey, composer2, columnPolicy);
                        ValueUpdater.setUpdate(ByteValue.scopeKey, composer2, recomposeScope);
                        Integer hashValue = compositeKeyHash;
                        ValueUpdater.setUpdate(ByteValue.hashKey, composer2, hashValue);
                        ValueUpdater.endUpdate(composer2);
                        ValueUpdater.setUpdate(ByteValue.modifierKey, composer2, materialized);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                        }
                        Typography typography = (Typography) composer2.consume(TypographyLocal.key);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                        TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, typography.headerStyle, composer2, 0, 3120, 55294);
                        Spacers.spacer(composer2, SizeModifiers.height(modifier, 8.0F));
                        // One replaceable group wraps the whole loop, so a longer or shorter item
                        // list changes only the contents of this group.
                        composer2.startReplaceableGroup(-561853738);
                        int index = 0;
                        for (Object next : items) {
                            int nextIndex = index + 1;
                            // index starts at 0 and only grows, so it turns negative only after
                            // more than Integer.MAX_VALUE items have wrapped the counter.
                            // throwIndexOverflow is then called, and the throw null after it ends
                            // the path for the compiler.
                            if (index < 0) {
                                SyncLine.throwIndexOverflow();
                                throw null;
                            }
                            VodMenuItem item = (VodMenuItem) next;
                            String label = item.label;
                            Boolean checked = item.checked;
                            // Only index 0 gets firstFocus, the holder the focus effect was built
                            // with; the other rows get null.
                            Holder itemFocus = index == 0 ? firstFocus : null;
                            // Each row's click action is keyed on both the callback and the item.
                            // A list whose items are equal but reordered still reuses slots by
                            // position.
                            boolean itemChanged = composer2.changed(onSelect) | composer2.changed(item);
                            Object onClick = composer2.rememberedValue();
                            if (itemChanged || onClick == empty) {
                                onClick = new ItemSelectAction(onSelect, item, (byte) 6);
                                composer2.updateRememberedValue(onClick);
                            }
                            MenuItemText.show(label, checked, itemFocus, (Provider3) onClick, composer2, 0);
                            index = nextIndex;
                        }
                        // Closes the loop's replaceable group and the column node, matching the
                        // false and true flags. When it returns true, the trace section opened at
                        // the start of this branch is stopped.
                        if (ComposeIntrinsics.endRestartGroup(composer2, false, true)) {
                            ComposerTrace.stop();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Error-callback branch: the arguments are a throwable and a coroutine context
                    // instead of UI values. This branch has no composer logic.
                    Subscriber subscriber = (Subscriber) owner;
                    Object handler = callback;
                    Throwable throwable = (Throwable) scope;
                    CoroutineContext ctx = (CoroutineContext) changed;
                    // Logs only when state is not the NONE sentinel, passing the subscriber's
                    // collector, state and the handler's message. When state is NONE the call
                    // returns unit without side effects.
                    if (state != Sentinels.NONE) {
                        Logger.log(subscriber.collector, state, ((ErrorInfo) handler).message);
                    }
                    return unit;
                }
            case 3:
                {
                    // Confirmation dialog: state is the count inserted into the message, owner the
                    // handler whose methods are called, and callback the focus requester given to
                    // the dialog.
                    Integer missingSeasonsCount = (Integer) state;
                    ClickHandler markHandler = (ClickHandler) owner;
                    Holder focusRequester = (Holder) callback;
                    LayoutScope box = (LayoutScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    box.getClass();
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.feature.home.HomeCardMenuHost.<anonymous> (HomeCardMenu.kt:305)");
                        }
                        // The count is passed as the single format argument, so a count of 3 fills
                        // the one placeholder of that string resource with 3.
                        String message = ValueUpdater.formatStringResource(2131689663, new Object[]{missingSeasonsCount}, composer2);
                        String confirmLabel = ValueUpdater.stringResource(2131689668, composer2);
                        // changedInstance compares the handler instance. A new handler object
                        // rebuilds both method references, so clicks never reach a stale handler.
                        boolean handlerChanged = composer2.changedInstance(markHandler);
                        Object confirmReference = composer2.rememberedValue();
                        if (handlerChanged || confirmReference == empty) {
                            // Method reference that calls confirmMarkSeries on the captured
                            // handler; the name and descriptor strings identify the method for the
                            // reference's own metadata.
                            confirmReference = new MarkActionReference(0, markHandler, ClickHandler.class, "confirmMarkSeries", "confirmMarkSeries()V", 0, (byte) 18);
                            composer2.updateRememberedValue(confirmReference);
                        }
                        Provider3 onConfirm = (Provider3) (CallableReference) confirmReference;
                        DialogAction confirmAction = new DialogAction(confirmLabel, onConfirm);
                        String dismissLabel = ValueUpdater.stringResource(2131689664, composer2);
                        boolean handlerChanged2 = composer2.changedInstance(markHandler);
                        Object dismissReference = composer2.rememberedValue();
                        if (handlerChanged2 || dismissReference == empty) {
                            dismissReference = new MarkActionReference(0, markHandler, ClickHandler.class, "dismissMarkConfirm", "dismissMarkConfirm()V", 0, (byte) 19);
                            composer2.updateRememberedValue(dismissReference);
                        }
                        Provider3 onDismiss = (Provider3) (CallableReference) dismissReference;
                        // Message first, confirm and dismiss actions in the action slots, and the
                        // focus requester near the end. The two trailing ints are flags the dialog
                        // reads.
                        AlertDialog.show(message, null, null, confirmAction, new DialogAction(dismissLabel, onDismiss), null, null, focusRequester, composer2, 12582960, 100);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Home overlay column: state is an optional logo block, owner the home state
                    // holder, and callback the holder whose methods the prompts call.
                    SuspendBlock logoBlock = (SuspendBlock) state;
                    ValueHolder homeState = (ValueHolder3) owner;
                    SearchStateHolder stateHolder = (SearchStateHolder) callback;
                    ComposeScope composeScope = (ComposeScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    composeScope.getClass();
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:343)");
                        }
                        float spacing = ShapeDefaults.spacing(composer2);
                        // Spacing comes from ShapeDefaults.spacing rather than a literal, and the
                        // last argument is 0 here where other branches pass 6.
                        MeasureBlock columnPolicy = BoxPolicies.boxPolicy(new ScrollConfig(spacing, true, new ConfigNode((byte) 27)), ByteValue.defaultKey, composer2, 0);
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope recomposeScope = composer2.currentRecomposeScope();
                        Modifier2 materialized = LayoutUtils.materialize(composer2, modifier);
                        ComposeNodeFactory.Companion.getClass();
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        ValueUpdater.setUpdate(ByteValue.stateKey, composer2, columnPolicy);
                        ValueUpdater.setUpdate(ByteValue.scopeKey, composer2, recomposeScope);
                        Integer hashValue = compositeKeyHash;
                        ValueUpdater.setUpdate(ByteValue.hashKey, composer2, hashValue);
                        ValueUpdater.endUpdate(composer2);
                        ValueUpdater.setUpdate(ByteValue.modifierKey, composer2, materialized);
                        // Reads the home state three times, once for each of status, progress and
                        // message. Each read calls getValue again instead of keeping one snapshot.
                        SyncLine.show(((HomeState) homeState.getValue()).status, ((HomeState) homeState.getValue()).progress, ((HomeState) homeState.getValue()).message, composer2, 0);
                        if (logoBlock == null) {
                            composer2.startReplaceableGroup(1032761529);
                        } else {
                            composer2.startReplaceableGroup(33314888);
                            logoBlock.render(composer2, 0);
                        }
                        composer2.endGroup(false);
                        // A null status is treated like a status without a pending removal, which
                        // emits only an empty group.
                        SyncStatus status = ((HomeState) homeState.getValue()).status;
                        PendingRemoval pendingRemoval;
                        if (status != null) {
                            pendingRemoval = status.pendingRemoval;
                        } else {
                            pendingRemoval = null;
                        }
                        if (pendingRemoval == null) {
                            composer2.startReplaceableGroup(1032822723);
                            composer2.endGroup(false);
                        } else {
                            composer2.startReplaceableGroup(1032822724);
                            // Both references are rebuilt whenever the holder instance changes.
                            // keepPreviousList and applyRemoval become the keep and apply actions
                            // of the removal prompt.
                            boolean holderChanged = composer2.changedInstance(stateHolder);
                            Object keepReference = composer2.rememberedValue();
                            if (holderChanged || keepReference == empty) {
                                keepReference = new HomeNoticeReference(0, stateHolder, SearchStateHolder.class, "keepPreviousList", "keepPreviousList()V", 0, (byte) 22);
                                composer2.updateRememberedValue(keepReference);
                            }
                            Provider3 onKeep = (Provider3) (CallableReference) keepReference;
                            boolean holderChanged2 = composer2.changedInstance(stateHolder);
                            Object applyReference = composer2.rememberedValue();
                            if (holderChanged2 || applyReference == empty) {
                                applyReference = new HomeNoticeReference(0, stateHolder, SearchStateHolder.class, "applyRemoval", "applyRemoval()V", 0, (byte) 23);
                                composer2.updateRememberedValue(applyReference);
                            }
                            SyncLine.showRemovalPrompt(pendingRemoval, onKeep, (Provider3) (CallableReference) applyReference, composer2, 0);
                            composer2.endGroup(false);
                        }
                        SyncStatus noticeStatus = ((HomeState) homeState.getValue()).status;
                        if (noticeStatus != null) {
                            notice = noticeStatus.notice;
                        }
                        if (notice == null) {
                            composer2.startReplaceableGroup(1033026021);
                            composer2.endGroup(false);
                        } else {
                            composer2.startReplaceableGroup(1033026022);
                            boolean holderChanged = composer2.changedInstance(stateHolder);
                            Object clearReference = composer2.rememberedValue();
                            if (holderChanged || clearReference == empty) {
                                // The clear action calls clearNotice on the current holder; it is
                                // keyed like the removal prompt's references.
                                clearReference = new HomeNoticeReference(0, stateHolder, SearchStateHolder.class, "clearNotice", "clearNotice()V", 0, (byte) 24);
                                composer2.updateRememberedValue(clearReference);
                            }
                            SyncLine.showNotice(notice, (Provider3) (CallableReference) clearReference, composer2, 0);
                            composer2.endGroup(false);
                        }
                        composer2.endGroup(true);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Version picker: state is the list of versions, callback the id to mark as
                    // selected (may be null), and owner the selection callback.
                    Iterable versions = (List) state;
                    Long playlistId = (Long) callback;
                    DatabaseTask onSelect = (DatabaseTask) owner;
                    LayoutScope box = (LayoutScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    box.getClass();
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.feature.live.OtherVersionsDialog.<anonymous> (LiveScreen.kt:562)");
                        }
                        Object rememberedFocus = composer2.rememberedValue();
                        Holder firstFocus = (Holder) (rememberedFocus == empty ? ComposeIntrinsics.rememberHolder(composer2) : rememberedFocus);
                        Object focusEffect = composer2.rememberedValue();
                        if (focusEffect == empty) {
                            focusEffect = new ListAction(firstFocus, null, (byte) 20);
                            composer2.updateRememberedValue(focusEffect);
                        }
                        // The focus effect is keyed on the versions list, so a new list passes a
                        // new key to runEffect.
                        ScopeFactory.runEffect((SuspendBlock) focusEffect, composer2, versions);
                        Modifier2 dialogWidth = SizeModifiers.paddingEnd(modifier, 420.0F);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
                        }
                        long surface = ((ColorPalette) composer2.consume(ColorsLocal.key)).surface;
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                        Modifier2 panelModifier = PaddingModifiers.paddingAll(BoxPolicy.background(dialogWidth, surface, ShapeDefaults.dialogShape), 20.0F);
                        MeasureBlock columnPolicy = BoxPolicies.boxPolicy(new ScrollConfig(4.0F, true, new ConfigNode((byte) 27)), ByteValue.defaultKey, composer2, 6);
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope recomposeScope = composer2.currentRecomposeScope();
                        Modifier2 materialized = LayoutUtils.materialize(composer2, panelModifier);
                        ComposeNodeFactory.Companion.getClass();
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        ValueUpdater.setUpdate(ByteValue.stateKey, composer2, columnPolicy);
                        ValueUpdater.setUpdate(ByteValue.scopeKey, composer2, recomposeScope);
                        Integer hashValue = compositeKeyHash;
                        ValueUpdater.setUpdate(ByteValue.hashKey, composer2, hashValue);
                        ValueUpdater.endUpdate(composer2);
                        ValueUpdater.setUpdate(ByteValue.modifierKey, composer2, materialized);
                        String title = ValueUpdater.stringResource(2131689717, composer2);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                        }
                        Typography typography = (Typography) composer2.consume(TypographyLocal.key);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                        TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, typography.headerStyle, composer2, 0, 3120, 55294);
                        Spacers.spacer(composer2, SizeModifiers.height(modifier, 8.0F));
                        composer2.startReplaceableGroup(698688658);
                        int index = 0;
                        for (Object next : versions) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                SyncLine.throwIndexOverflow();
                                throw null;
                            }
                            VersionItem version = (VersionItem) next;
                            Holder itemFocus = index == 0 ? firstFocus : null;
                            String label = version.label;
                            String text;
                            // Labels are shown upper-cased with Locale.ROOT so the result does not
                            // depend on the device locale; a null label shows an em dash instead.
                            if (label != null) {
                                text = label.toUpperCase(Locale.ROOT);
                            } else {
                                text = "\u2014";
                            }
                            long versionId = version.id;
                            // Selected only when an id was given and equals this version's id.
                            // Example: callback 42 marks the row with id 42, while a null callback
                            // marks no row.
                            boolean selected = playlistId != null && versionId == playlistId.longValue();
                            boolean current = version.current;
                            // Keyed on the version instance and the callback; the action built
                            // from both is passed to the row as its click handler.
                            boolean itemChanged = composer2.changedInstance(version) | composer2.changed(onSelect);
                            Object onClick = composer2.rememberedValue();
                            if (itemChanged || onClick == empty) {
                                onClick = new OptionAction(version, onSelect, (byte) 3);
                                composer2.updateRememberedValue(onClick);
                            }
                            VersionRows.versionRow(text, selected, current, itemFocus, (Provider3) onClick, composer2, 0);
                            index = nextIndex;
                        }
                        // Closes the loop group and the column node, as in case 1.
                        if (ComposeIntrinsics.endRestartGroup(composer2, false, true)) {
                            ComposerTrace.stop();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Next-up prompt: state gives the show and episode titles, owner is the view
                    // model, and callback the focus requester.
                    PlayerInfo info = (PlayerInfo) state;
                    PlayerViewModel viewModel = (PlayerViewModel) owner;
                    Holder focusRequester = (Holder) callback;
                    LayoutScope box = (LayoutScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    box.getClass();
                    // When neither bit 1 nor bit 2 is set, the composer is asked whether the box
                    // scope changed, setting 4 if it did and 2 if not.
                    if ((dirty & 6) == 0) {
                        dirty |= composer2.changed(box) ? 4 : 2;
                    }
                    // Masked with 0x13 against 18. Example: flags 16 with an unchanged box become
                    // 18, and 18 & 0x13 is 18, so the body may skip. With a changed box they
                    // become 20, 20 & 0x13 is 16, and the body runs.
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.feature.player.PlayerScreen.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:456)");
                        }
                        String title = ValueUpdater.stringResource(2131690384, composer2);
                        // Show title and episode title fill the message's two format arguments in
                        // that order.
                        String message = ValueUpdater.formatStringResource(2131690382, new Object[]{info.showTitle, info.episodeTitle}, composer2);
                        String playLabel = ValueUpdater.stringResource(2131690383, composer2);
                        boolean modelChanged = composer2.changedInstance(viewModel);
                        Object playReference = composer2.rememberedValue();
                        if (modelChanged || playReference == empty) {
                            // playNextUp and cancelNextUp references are rebuilt whenever the view
                            // model instance changes, so the buttons call the current model.
                            playReference = new PlayerActionReference(0, viewModel, PlayerViewModel.class, "playNextUp", "playNextUp()V", 0, (byte) 17);
                            composer2.updateRememberedValue(playReference);
                        }
                        Provider3 onPlay = (Provider3) (CallableReference) playReference;
                        DialogAction playAction = new DialogAction(playLabel, onPlay);
                        String cancelLabel = ValueUpdater.stringResource(2131690381, composer2);
                        boolean modelChanged2 = composer2.changedInstance(viewModel);
                        Object cancelReference = composer2.rememberedValue();
                        if (modelChanged2 || cancelReference == empty) {
                            cancelReference = new PlayerActionReference(0, viewModel, PlayerViewModel.class, "cancelNextUp", "cancelNextUp()V", 0, (byte) 18);
                            composer2.updateRememberedValue(cancelReference);
                        }
                        Provider3 onCancel = (Provider3) (CallableReference) cancelReference;
                        DialogAction cancelAction = new DialogAction(cancelLabel, onCancel);
                        // Unlike other dialogs, this one is placed with the box scope's align, and
                        // the focus requester sits in a different argument position than in cases
                        // 3 and default.
                        AlertDialog.show(title, message, box.align(ByteValue.unselectedAlign), playAction, cancelAction, focusRequester, null, null, composer2, 196608, 192);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Rename dialog: state is the current name, owner receives the new name, and
                    // callback dismisses.
                    String currentName = (String) state;
                    DatabaseTask onRename = (DatabaseTask) owner;
                    Provider3 onDismiss = (Provider3) callback;
                    LayoutScope box = (LayoutScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    box.getClass();
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.feature.settings.RenameDialog.<anonymous> (PlaylistsScreen.kt:692)");
                        }
                        boolean nameChanged = composer2.changed(currentName);
                        Object rememberedText = composer2.rememberedValue();
                        // The editable text is reset whenever the incoming name changes; otherwise
                        // typing is kept across recompositions.
                        if (nameChanged || rememberedText == empty) {
                            rememberedText = Snapshots.mutableOf(currentName);
                            composer2.updateRememberedValue(rememberedText);
                        }
                        ValueHolder3 text = (ValueHolder3) rememberedText;
                        Object rememberedFocus = composer2.rememberedValue();
                        Holder saveFocus = (Holder) (rememberedFocus == empty ? ComposeIntrinsics.rememberHolder(composer2) : rememberedFocus);
                        Object focusEffect = composer2.rememberedValue();
                        if (focusEffect == empty) {
                            // Built once around the Save button's focus holder and run with the
                            // constant unit key, so focus starts on Save rather than on the field.
                            focusEffect = new FocusRequestEffect(saveFocus, null, (byte) 8);
                            composer2.updateRememberedValue(focusEffect);
                        }
                        ScopeFactory.runEffect((SuspendBlock) focusEffect, composer2, unit);
                        // Only 560 through paddingStart is applied, without the background or
                        // padding that case 0 adds.
                        Modifier2 panelModifier = SizeModifiers.paddingStart(modifier, 560.0F);
                        MeasureBlock columnPolicy = BoxPolicies.boxPolicy(new ScrollConfig(12.0F, true, new ConfigNode((byte) 27)), ByteValue.defaultKey, composer2, 6);
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope recomposeScope = composer2.currentRecomposeScope();
                        Modifier2 materialized = LayoutUtils.materialize(composer2, panelModifier);
                        ComposeNodeFactory.Companion.getClass();
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        Update stateKey = ByteValue.stateKey;
                        ValueUpdater.setUpdate(stateKey, composer2, columnPolicy);
                        Update scopeKey = ByteValue.scopeKey;
                        ValueUpdater.setUpdate(scopeKey, composer2, recomposeScope);
                        Integer hashValue = compositeKeyHash;
                        Update hashKey = ByteValue.hashKey;
                        ValueUpdater.setUpdate(hashKey, composer2, hashValue);
                        ValueUpdater.endUpdate(composer2);
                        Update modifierKey = ByteValue.modifierKey;
                        ValueUpdater.setUpdate(modifierKey, composer2, materialized);
                        // AlertDialog.show is called with only the title string set and every
                        // other slot null.
                        AlertDialog.show(ValueUpdater.stringResource(2131689939, composer2), null, null, null, null, null, null, null, composer2, 48, 252);
                        String currentText = (String) text.getValue();
                        boolean textChanged = composer2.changed(text);
                        Object valueChange = composer2.rememberedValue();
                        if (textChanged || valueChange == empty) {
                            // Value-change action that writes typed text into the remembered text
                            // state; it is rebuilt only when that state object changes.
                            valueChange = new ValueAction(text, (byte) 18);
                            composer2.updateRememberedValue(valueChange);
                        }
                        DatabaseTask onValueChange = (DatabaseTask) valueChange;
                        String placeholder = ValueUpdater.stringResource(2131689938, composer2);
                        // Both dependencies are checked with | so both changed calls run every
                        // time; the done action passes the text to onRename.
                        boolean doneChanged = composer2.changed(onRename) | composer2.changed(text);
                        Object onDone = composer2.rememberedValue();
                        if (doneChanged || onDone == empty) {
                            onDone = new OwnerAction(onRename, text, (byte) 2);
                            composer2.updateRememberedValue(onDone);
                        }
                        // The field receives no modifier and no focus holders, unlike case 0, so
                        // the text field is not what gets initial focus.
                        TextFieldLayout.textField(currentText, onValueChange, placeholder, null, null, false, 0, 0, (Provider3) onDone, false, null, null, false, null, composer2, 0, 0, 16120);
                        MeasurePolicies rowPolicy = RowPolicies.rowPolicy(new ScrollConfig(12.0F, true, new ConfigNode((byte) 27)), ByteValue.contentAlign, composer2, 6);
                        int rowKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                        RecomposeScope rowScope = composer2.currentRecomposeScope();
                        Modifier2 rowMaterialized = LayoutUtils.materialize(composer2, modifier);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(createNode);
                        } else {
                            composer2.useNode();
                        }
                        ValueUpdater.setUpdate(stateKey, composer2, rowPolicy);
                        ValueUpdater.setUpdate(scopeKey, composer2, rowScope);
                        ComposeIntrinsics.setCompositeHash(rowKeyHash, composer2, hashKey, composer2);
                        ValueUpdater.setUpdate(modifierKey, composer2, rowMaterialized);
                        String saveLabel = ValueUpdater.stringResource(2131690258, composer2);
                        boolean saveChanged = composer2.changed(onRename) | composer2.changed(text);
                        Object onSave = composer2.rememberedValue();
                        if (saveChanged || onSave == empty) {
                            onSave = new OwnerAction(onRename, text, (byte) 3);
                            composer2.updateRememberedValue(onSave);
                        }
                        // Save is tied to saveFocus, the target of the initial focus effect.
                        // Cancel uses the captured dismiss action directly.
                        AlertDialog.showNotice(saveLabel, (Provider3) onSave, BoxPolicy.withHolder(modifier, saveFocus), false, null, false, composer2, 0, 56);
                        AlertDialog.showNotice(ValueUpdater.stringResource(2131689919, composer2), onDismiss, null, false, null, false, composer2, 0, 60);
                        // Closes the row and column nodes, both opened with startNode, matching
                        // the two true flags.
                        if (ComposeIntrinsics.endRestartGroup(composer2, true, true)) {
                            ComposerTrace.stop();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                // Tags 8 to 11 pass the raw arguments through; each helper does its own casts from
                // the fields.
                return this.playlistGuideContent(scope, composer, changed);
            case 9:
                return this.healthScopeContent(scope, composer, changed);
            case 10:
                return this.settingsTextContent(scope, composer, changed);
            case 11:
                return this.sportsChannelContent(scope, composer, changed);
            default:
                {
                    // Same dialog shape as case 3, but with MarkHolder as the receiver and
                    // different message and button strings.
                    Integer count = (Integer) state;
                    MarkHolder markHolder = (MarkHolder) owner;
                    Holder focusRequester = (Holder) callback;
                    LayoutScope box = (LayoutScope) scope;
                    Composer composer2 = (Composer) composer;
                    int dirty = (Integer) changed;
                    box.getClass();
                    if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.start("tv.bribevik.feature.movies.VodCardMenuHost.<anonymous> (VodCardMenu.kt:313)");
                        }
                        String message = ValueUpdater.formatStringResource(2131690034, new Object[]{count}, composer2);
                        String confirmLabel = ValueUpdater.stringResource(2131689772, composer2);
                        boolean holderChanged = composer2.changedInstance(markHolder);
                        Object confirmReference = composer2.rememberedValue();
                        if (holderChanged || confirmReference == empty) {
                            confirmReference = new MarkActionReference(0, markHolder, MarkHolder.class, "confirmMarkSeries", "confirmMarkSeries()V", 0, (byte) 18);
                            composer2.updateRememberedValue(confirmReference);
                        }
                        Provider3 onConfirm = (Provider3) (CallableReference) confirmReference;
                        DialogAction confirmAction = new DialogAction(confirmLabel, onConfirm);
                        String dismissLabel = ValueUpdater.stringResource(2131690020, composer2);
                        boolean holderChanged2 = composer2.changedInstance(markHolder);
                        Object dismissReference = composer2.rememberedValue();
                        if (holderChanged2 || dismissReference == empty) {
                            dismissReference = new MarkActionReference(0, markHolder, MarkHolder.class, "dismissMarkConfirm", "dismissMarkConfirm()V", 0, (byte) 19);
                            composer2.updateRememberedValue(dismissReference);
                        }
                        Provider3 onDismiss = (Provider3) (CallableReference) dismissReference;
                        AlertDialog.show(message, null, null, confirmAction, new DialogAction(dismissLabel, onDismiss), null, null, focusRequester, composer2, 12582960, 100);
                        if (ComposerTrace.isTraceInProgress()) {
                            ComposerTrace.stop();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Playlist guide settings page. settings supplies every value shown, onEvent is the
     * DatabaseTask that each remembered GuideAction or DelegateAction calls with its own byte tag,
     * and onSettingsChanged is used directly as one row's click. Rows are emitted in a fixed
     * order, and the health dialog is added at the end only when settings.showHealthDialog is
     * true.
     */
    private final Object playlistGuideContent(Object scope, Object composer, Object changed) {
        SettingsState settings = (SettingsState) this.state;
        DatabaseTask onEvent = (DatabaseTask) this.owner;
        Provider3 onSettingsChanged = (Provider3) this.callback;
        NavScope item = (NavScope) scope;
        Composer composer2 = (Composer) composer;
        int dirty = (Integer) changed;
        item.getClass();
        if ((dirty & 6) == 0) {
            dirty |= ((dirty & 8) == 0 ? composer2.changed(item) : composer2.changedInstance(item)) ? 4 : 2;
        }
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("tv.bribevik.feature.settings.PlaylistGuidePage.<anonymous> (SettingsScreen.kt:919)");
            }
            String refreshTitle = ValueUpdater.stringResource(2131690252, composer2);
            Object[] countArgs = new Object[1];
            long count = settings.pluralCount;
            boolean loaded = settings.loaded;
            countArgs[0] = count;
            // The long count is cast to int both as the plural quantity and, boxed as a Long, as
            // the format argument. For example, 3 picks the quantity-3 plural form and prints 3.
            String refreshSubtitle = ValueUpdater.pluralStringResource(2131623945, (int) count, countArgs, composer2);
            boolean refreshChanged = composer2.changed(onEvent);
            Object refreshClick = composer2.rememberedValue();
            ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
            if (refreshChanged || refreshClick == empty) {
                // Every row action wraps the same onEvent with a distinct byte tag and is rebuilt
                // when onEvent changes. The byte tells the action which event to send.
                refreshClick = new GuideAction(onEvent, (byte) 1);
                composer2.updateRememberedValue(refreshClick);
            }
            // Only the refresh row passes item.string("refresh") in the fourth argument; the other
            // rows pass null there.
            SettingsScreenKt.settingRow(refreshTitle, refreshSubtitle, (Provider3) refreshClick, item.string("refresh"), false, null, null, false, false, null, null, composer2, 0, 2032);
            String sourceTitle = ValueUpdater.stringResource(2131690307, composer2);
            String source = settings.guideSource;
            // A missing source falls back to a resource string resolved inside its own group. A
            // present source opens and closes an empty group with another key so the slot layout
            // stays consistent.
            if (source == null) {
                source = ComposeIntrinsics.resolveText(composer2, 1957269277, 2131690115, composer2, false);
            } else {
                composer2.startReplaceableGroup(1957268688);
                composer2.endGroup(false);
            }
            boolean sourceChanged = composer2.changed(onEvent);
            Object sourceClick = composer2.rememberedValue();
            if (sourceChanged || sourceClick == empty) {
                sourceClick = new GuideAction(onEvent, (byte) 2);
                composer2.updateRememberedValue(sourceClick);
            }
            SettingsScreenKt.settingRow(sourceTitle, source, (Provider3) sourceClick, null, false, null, ValueUpdater.stringResource(2131690308, composer2), false, false, null, null, composer2, 0, 1976);
            String offsetTitle = ValueUpdater.stringResource(2131690145, composer2);
            int groupKey;
            int textId;
            // Only whether an offset exists is shown, not its value: null picks one string and
            // non-null another, each under its own group key.
            if (settings.guideOffset == null) {
                groupKey = 546311644;
                textId = 2131690250;
            } else {
                groupKey = 546398754;
                textId = 2131690139;
            }
            String offsetText = ComposeIntrinsics.resolveText(composer2, groupKey, textId, composer2, false);
            boolean offsetChanged = composer2.changed(onEvent);
            Object offsetClick = composer2.rememberedValue();
            if (offsetChanged || offsetClick == empty) {
                offsetClick = new GuideAction(onEvent, (byte) 3);
                composer2.updateRememberedValue(offsetClick);
            }
            SettingsScreenKt.settingRow(offsetTitle, offsetText, (Provider3) offsetClick, null, false, null, null, false, false, null, null, composer2, 0, 2040);
            String intervalTitle = ValueUpdater.stringResource(2131690140, composer2);
            // The refresh value is the single format argument of the interval text.
            String intervalText = ValueUpdater.formatStringResource(2131690144, new Object[]{settings.refreshValue}, composer2);
            boolean intervalChanged = composer2.changed(onEvent);
            Object intervalClick = composer2.rememberedValue();
            if (intervalChanged || intervalClick == empty) {
                intervalClick = new GuideAction(onEvent, (byte) 4);
                composer2.updateRememberedValue(intervalClick);
            }
            Provider3 onIntervalClick = (Provider3) intervalClick;
            String intervalDescription = ValueUpdater.stringResource(2131690141, composer2);
            boolean intervalChanged2 = composer2.changed(onEvent);
            Object intervalLongClick = composer2.rememberedValue();
            if (intervalChanged2 || intervalLongClick == empty) {
                // A second action on the same row, passed as the last settingRow argument, while
                // the GuideAction above is its ordinary click.
                intervalLongClick = new DelegateAction(onEvent, (byte) 26);
                composer2.updateRememberedValue(intervalLongClick);
            }
            SettingsScreenKt.settingRow(intervalTitle, intervalText, onIntervalClick, null, false, null, intervalDescription, false, false, null, (DatabaseTask) intervalLongClick, composer2, 0, 952);
            String toggleTitle = ValueUpdater.stringResource(2131690137, composer2);
            boolean toggleChanged = composer2.changed(onEvent);
            Object toggleClick = composer2.rememberedValue();
            if (toggleChanged || toggleClick == empty) {
                toggleClick = new GuideAction(onEvent, (byte) 6);
                composer2.updateRememberedValue(toggleClick);
            }
            // Toggle row with no subtitle; settings.guideToggle is passed as the row's toggle
            // value and an extra description string is supplied.
            SettingsScreenKt.settingRow(toggleTitle, null, (Provider3) toggleClick, null, false, null, ValueUpdater.stringResource(2131690136, composer2), false, false, settings.guideToggle, null, composer2, 48, 1464);
            SettingsScreenKt.pageSectionHeader(0, composer2, ValueUpdater.stringResource(2131690162, composer2));
            String healthTitle = ValueUpdater.stringResource(2131690152, composer2);
            String healthSubtitle;
            // The subtitle appears only when loaded is true; otherwise an empty group is emitted
            // and the subtitle stays null.
            if (loaded) {
                healthSubtitle = ComposeIntrinsics.resolveText(composer2, 1957329732, 2131690157, composer2, false);
            } else {
                composer2.startReplaceableGroup(547731753);
                composer2.endGroup(false);
                healthSubtitle = null;
            }
            boolean healthChanged = composer2.changed(onEvent);
            Object healthClick = composer2.rememberedValue();
            if (healthChanged || healthClick == empty) {
                healthClick = new GuideAction(onEvent, (byte) 7);
                composer2.updateRememberedValue(healthClick);
            }
            Provider3 onHealthClick = (Provider3) healthClick;
            // The row is enabled only when loading has not finished and a health target exists.
            // Example: loaded false with a target gives true, while loaded true gives false
            // regardless of the target.
            boolean healthEnabled = !loaded && settings.healthTarget != null;
            composer2.startReplaceableGroup(378835091);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("tv.bribevik.feature.settings.healthSummaryText (SettingsScreen.kt:991)");
            }
            HealthSummary summary = settings.healthSummary;
            String summaryText;
            // Without a summary a fixed resource string is shown, and the trace section is stopped
            // inside this branch.
            if (summary == null) {
                summaryText = ComposeIntrinsics.resolveText(composer2, -1297760038, 2131690156, composer2, false);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.stop();
                }
            } else {
                composer2.startReplaceableGroup(-1011695265);
                composer2.endGroup(false);
                Long lastSync = summary.lastSyncMillis;
                // A missing last sync time falls back to the current time before relative
                // formatting. Channel count and account name are the second and third format
                // arguments.
                String baseText = ValueUpdater.formatStringResource(2131690161,
                        new Object[]{TimeFormat.relativeTimeText(lastSync != null ? lastSync.longValue() : System.currentTimeMillis(), composer2), summary.channelCount, summary.accountName}, composer2);
                String suffix;
                // Stale is checked before offline, so a summary that is both gets only the stale
                // suffix. Each suffix is " · " followed by its resource string, and the normal
                // case appends an empty string.
                if (summary.isStale) {
                    composer2.startReplaceableGroup(-1011684399);
                    suffix = " \u00b7 " + ValueUpdater.stringResource(2131690159, composer2);
                    composer2.endGroup(false);
                } else if (summary.isOffline) {
                    composer2.startReplaceableGroup(-1011681260);
                    suffix = " \u00b7 " + ValueUpdater.stringResource(2131690160, composer2);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceableGroup(-1297268597);
                    composer2.endGroup(false);
                    suffix = "";
                }
                summaryText = baseText + suffix;
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.stop();
                }
            }
            composer2.endGroup(false);
            SettingsScreenKt.settingRow(healthTitle, healthSubtitle, onHealthClick, null, healthEnabled, null, summaryText, false, false, null, null, composer2, 0, 1960);
            String checkTitle = ValueUpdater.stringResource(2131690154, composer2);
            boolean checkChanged = composer2.changed(onEvent);
            Object checkClick = composer2.rememberedValue();
            if (checkChanged || checkClick == empty) {
                checkClick = new GuideAction(onEvent, (byte) 8);
                composer2.updateRememberedValue(checkClick);
            }
            // Same row shape as the guide toggle, bound to settings.healthToggle with its own
            // description.
            SettingsScreenKt.settingRow(checkTitle, null, (Provider3) checkClick, null, false, null, ValueUpdater.stringResource(2131690155, composer2), false, false, settings.healthToggle, null, composer2, 48, 1464);
            // Uses onSettingsChanged as the click directly, without remembering, and is the only
            // row in this method that passes true for the ninth argument.
            SettingsScreenKt.settingRow(ValueUpdater.stringResource(2131690107, composer2), null, onSettingsChanged, null, false, null, null, false, true, null, null, composer2, 100663344, 1784);
            // The health scope dialog is composed only while showHealthDialog is true. Its two
            // actions are remembered inside this group, so they exist only while the dialog does.
            if (settings.showHealthDialog) {
                composer2.startReplaceableGroup(548483473);
                SortedItems healthScopes = settings.healthScopes;
                boolean selectChanged = composer2.changed(onEvent);
                Object selectAction = composer2.rememberedValue();
                if (selectChanged || selectAction == empty) {
                    selectAction = new DelegateAction(onEvent, (byte) 27);
                    composer2.updateRememberedValue(selectAction);
                }
                DatabaseTask onScopeSelected = (DatabaseTask) selectAction;
                boolean closeChanged = composer2.changed(onEvent);
                Object closeAction = composer2.rememberedValue();
                if (closeChanged || closeAction == empty) {
                    closeAction = new GuideAction(onEvent, (byte) 9);
                    composer2.updateRememberedValue(closeAction);
                }
                SettingsScreenKt.healthScopeDialog(healthScopes, onScopeSelected, (Provider3) closeAction, composer2, 0);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceableGroup(548726606);
                composer2.endGroup(false);
            }
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.stop();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Health scope list body for tag 9. It shows a header, an "all" row that carries focusHolder
     * and sends GuideAction tag 10, then one row per ChannelChoice sending OptionAction tag 28.
     * Every action targets the owner callback, and the column and loop groups are closed together
     * at the end.
     */
    private final Object healthScopeContent(Object scope, Object composer, Object changed) {
        DatabaseTask ownerDb = (DatabaseTask) this.owner;
        Holder focusHolder = (Holder) this.state;
        Iterable options = (List) this.callback;
        LayoutScope layout = (LayoutScope) scope;
        Composer composer8 = (Composer) composer;
        int changedFlags = (Integer) changed;
        layout.getClass();
        // Same flag test as the other dialog bodies: bit 0 plus whether the flags masked with 0x11
        // differ from 16.
        if (composer8.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("tv.bribevik.feature.settings.HealthScopeDialog.<anonymous> (SettingsScreen.kt:1013)");
            }
            MeasureBlock columnPolicy = BoxPolicies.boxPolicy(new ScrollConfig(4.0F, true, new ConfigNode((byte) 27)), ByteValue.defaultKey, composer8, 6);
            int textKey = Long.hashCode(PaddingModifiers.compositeKeyHash(composer8));
            RecomposeScope recomposeScope = composer8.currentRecomposeScope();
            ModifierCompanion modifier = ModifierCompanion.Default;
            Modifier2 finalModifier = LayoutUtils.materialize(composer8, modifier);
            ComposeNodeFactory.Companion.getClass();
            composer8.startNode();
            if (composer8.inserting) {
                composer8.createNode(NodeApplier.CREATE);
            } else {
                composer8.useNode();
            }
            ValueUpdater.setUpdate(ByteValue.stateKey, composer8, columnPolicy);
            ValueUpdater.setUpdate(ByteValue.scopeKey, composer8, recomposeScope);
            Integer hashValue = textKey;
            ValueUpdater.setUpdate(ByteValue.hashKey, composer8, hashValue);
            ValueUpdater.endUpdate(composer8);
            ValueUpdater.setUpdate(ByteValue.modifierKey, composer8, finalModifier);
            String titleText = ValueUpdater.stringResource(2131690158, composer8);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            Typography typography = (Typography) composer8.consume(TypographyLocal.key);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.stop();
            }
            TextStyle headerStyle = typography.headerStyle;
            // Header gets 8 of bottom padding through the padding helper; the trailing 7 is that
            // helper's mask of defaulted sides.
            TextComposables.text(titleText, PaddingModifiers.padding(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer8, 48,
                    0, 65532);
            String healthScopeRowText = ValueUpdater.stringResource(2131690153, composer8);
            boolean dbOwnerChanged = composer8.changed(ownerDb);
            Object allClick = composer8.rememberedValue();
            ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
            if (dbOwnerChanged || allClick == empty) {
                allClick = new GuideAction(ownerDb, (byte) 10);
                composer8.updateRememberedValue(allClick);
            }
            // The "all" row is emitted before the loop and is the only one given focusHolder, so
            // focus lands there rather than on the first option.
            SettingsScreenKt.healthScopeRow(healthScopeRowText, (Provider3) allClick, focusHolder, composer8, 384, 0);
            composer8.startReplaceableGroup(1206057125);
            // Unchecked cast of the captured list; an element that is not a ChannelChoice throws
            // ClassCastException when it is reached.
            for (ChannelChoice channelChoice : (Iterable<ChannelChoice>) options) {
                String labelText = channelChoice.label;
                // Rebuilt when either the callback or the specific choice instance changes.
                boolean rowChanged = composer8.changed(ownerDb) | composer8.changedInstance(channelChoice);
                Object rowClick = composer8.rememberedValue();
                if (rowChanged || rowClick == empty) {
                    rowClick = new OptionAction(ownerDb, channelChoice, (byte) 28);
                    composer8.updateRememberedValue(rowClick);
                }
                SettingsScreenKt.healthScopeRow(labelText, (Provider3) rowClick, null, composer8, 0, 4);
            }
            // Closes the loop group and the column node, then stops tracing when it returns true.
            if (ComposeIntrinsics.endRestartGroup(composer8, false, true)) {
                ComposerTrace.stop();
            }
        } else {
            composer8.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Read-only dialog that shows the current value of a setting. It maps the value to display
     * text, then shows a title, that text and a Close button whose action acts on the captured
     * dialog state. focusHolder goes to the dialog so it can take initial focus.
     */
    private final Object settingsTextContent(Object scope, Object composer, Object changed) {
        SettingValue value = (SettingValue) this.state;
        Holder focusHolder = (Holder) this.owner;
        ValueHolder3 dialogState = (ValueHolder3) this.callback;
        LayoutScope layout = (LayoutScope) scope;
        Composer composer2 = (Composer) composer;
        int dirty = (Integer) changed;
        layout.getClass();
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("tv.bribevik.feature.settings.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:322)");
            }
            String title = ValueUpdater.stringResource(2131690261, composer2);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("tv.bribevik.feature.settings.text (SettingsScreen.kt:1291)");
            }
            int groupKey;
            int textId;
            String valueText;
            // Singleton values are compared with equals in a fixed order, and each picks its own
            // group key and string. The first match wins, so the order only matters if two
            // singletons were ever equal.
            if (value.equals(DefaultValue.INSTANCE)) {
                groupKey = -1428846277;
                textId = 2131690091;
                valueText = ComposeIntrinsics.resolveText(composer2, groupKey, textId, composer2, false);
            } else if (value.equals(AutoValue.INSTANCE)) {
                groupKey = -1428843775;
                textId = 2131690078;
                valueText = ComposeIntrinsics.resolveText(composer2, groupKey, textId, composer2, false);
            } else if (value.equals(OffValue.INSTANCE)) {
                groupKey = -1428841153;
                textId = 2131690090;
                valueText = ComposeIntrinsics.resolveText(composer2, groupKey, textId, composer2, false);
            } else if (value instanceof CustomValue) {
                composer2.startReplaceableGroup(-1428838483);
                Object[] args = new Object[2];
                CustomValue custom = (CustomValue) value;
                args[0] = custom.first;
                args[1] = custom.second;
                valueText = ValueUpdater.formatStringResource(2131690083, args, composer2);
                composer2.endGroup(false);
            } else {
                if (value.equals(LowValue.INSTANCE)) {
                    groupKey = -1428835489;
                    textId = 2131690079;
                } else if (value.equals(MediumValue.INSTANCE)) {
                    groupKey = -1428832830;
                    textId = 2131690081;
                } else if (value.equals(HighValue.INSTANCE)) {
                    groupKey = -1428830177;
                    textId = 2131690080;
                } else if (value.equals(SystemValue.INSTANCE)) {
                    groupKey = -1428827583;
                    textId = 2131690109;
                } else {
                    // A value matching none of the known cases calls Unreachable.fail and returns
                    // null after closing an empty group.
                    if (!value.equals(DeviceValue.INSTANCE)) {
                        composer2.startReplaceableGroup(-1428846838);
                        composer2.endGroup(false);
                        Unreachable.fail();
                        return null;
                    }
                    groupKey = -1428824861;
                    textId = 2131690110;
                }
                valueText = ComposeIntrinsics.resolveText(composer2, groupKey, textId, composer2, false);
            }
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.stop();
            }
            String closeLabel = ValueUpdater.stringResource(2131690226, composer2);
            Object closeAction = composer2.rememberedValue();
            // Remembered without any change key, so the action wrapping dialogState is built once
            // and kept even if a different dialogState arrives later.
            if (closeAction == OperationConstants.DEFAULT_OP_CODE) {
                closeAction = new StateAction(dialogState, (byte) 5);
                composer2.updateRememberedValue(closeAction);
            }
            Provider3 onClose = (Provider3) closeAction;
            // One action, Close, and the value text as the dialog message.
            AlertDialog.show(title, valueText, null, new DialogAction(closeLabel, onClose), null, focusHolder, null, null, composer2, 196608, 212);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.stop();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Channel chooser for tag 11. It emits a column with a header taken from the chooser, then one
     * clickable row per channel, each holding a 48-size logo and a label, with the first row
     * attached to the focus requester. Clicks send ItemSelectAction tag 1 with the channel to the
     * owner callback.
     */
    private final Object sportsChannelContent(Object scope, Object composer, Object changed) {
        Update modifierKey = ByteValue.modifierKey;
        Update hashKey = ByteValue.hashKey;
        Update scopeKey = ByteValue.scopeKey;
        Update stateKey = ByteValue.stateKey;
        SportsChooser chooser = (SportsChooser) this.state;
        Holder focusRequester = (Holder) this.callback;
        DatabaseTask owner = (DatabaseTask) this.owner;
        LayoutScope layout = (LayoutScope) scope;
        Composer composer2 = (Composer) composer;
        // chipModifier here is the int change-flags argument; it feeds the same 0x11 against 16
        // test as the other bodies.
        int chipModifier = (Integer) changed;
        layout.getClass();
        if (composer2.shouldExecute(chipModifier & 1, (chipModifier & 0x11) != 16)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("tv.bribevik.feature.epg.SportsChannelChooser.<anonymous> (SportsScreen.kt:380)");
            }
            MeasureBlock columnPolicy = BoxPolicies.boxPolicy(new ScrollConfig(4.0F, true, new ConfigNode((byte) 27)), ByteValue.defaultKey, composer2, 6);
            int textKey = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
            RecomposeScope recomposeScope = composer2.currentRecomposeScope();
            ModifierCompanion modifier = ModifierCompanion.Default;
            Modifier2 finalModifier = LayoutUtils.materialize(composer2, modifier);
            ComposeNodeFactory.Companion.getClass();
            composer2.startNode();
            boolean inserting = composer2.inserting;
            NodeConstructor createNode = NodeApplier.CREATE;
            if (inserting) {
                composer2.createNode(createNode);
            } else {
                composer2.useNode();
            }
            ValueUpdater.setUpdate(stateKey, composer2, columnPolicy);
            ValueUpdater.setUpdate(scopeKey, composer2, recomposeScope);
            ComposeIntrinsics.setCompositeHash(textKey, composer2, hashKey, composer2);
            ValueUpdater.setUpdate(modifierKey, composer2, finalModifier);
            // The header text comes from GuideBuilders.toLabel applied to the chooser.
            String channelLabel = GuideBuilders.toLabel(chooser);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            Typography typography = (Typography) composer2.consume(TypographyLocal.key);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.stop();
            }
            TextStyle headerStyle = typography.headerStyle;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.start("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
            }
            // Header colour is the palette's onSurface colour.
            long textColor = ((ColorPalette) composer2.consume(ColorsLocal.key)).onSurface;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.stop();
            }
            TextComposables.text(channelLabel, PaddingModifiers.padding(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer2, 48, 0,
                    65528);
            composer2.startReplaceableGroup(-2132038570);
            Iterator iterator = chooser.channels.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    SyncLine.throwIndexOverflow();
                    throw null;
                }
                SportsChannel channel = (SportsChannel) next;
                // Every row fills the width; only index 0 also gets the focus requester through
                // withHolder, and the others add the plain default modifier.
                Modifier2 rowModifier = SizeModifiers.fillWidth(modifier, 1.0F).then(index == 0 ? BoxPolicy.withHolder(modifier, focusRequester) : modifier);
                // Keyed on the callback and the channel instance, so each row keeps its own action
                // slot.
                boolean channelChanged = composer2.changed(owner) | composer2.changedInstance(channel);
                Object onClick = composer2.rememberedValue();
                if (channelChanged || onClick == OperationConstants.DEFAULT_OP_CODE) {
                    onClick = new ItemSelectAction(owner, channel, (byte) 1);
                    composer2.updateRememberedValue(onClick);
                }
                // The click handler is applied before the 12 and 10 symmetric padding, so the
                // padded area belongs to the clickable region.
                Modifier2 clickableModifier = PaddingModifiers.symmetric(PaddingModifiers.clickable(rowModifier, (Provider3) onClick, null, false, null, composer2, 0, 30), 12.0F, 10.0F);
                ComposeValue rowAlign = ByteValue.rowAlign;
                MeasurePolicies rowPolicy = RowPolicies.rowPolicy(new ScrollConfig(12.0F, true, new ConfigNode((byte) 27)), rowAlign, composer2, 54);
                int rowKeyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer2));
                RecomposeScope rowScope = composer2.currentRecomposeScope();
                Modifier2 rowMaterialized = LayoutUtils.materialize(composer2, clickableModifier);
                ComposeNodeFactory.Companion.getClass();
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(createNode);
                } else {
                    composer2.useNode();
                }
                ValueUpdater.setUpdate(stateKey, composer2, rowPolicy);
                ValueUpdater.setUpdate(scopeKey, composer2, rowScope);
                ComposeIntrinsics.setCompositeHash(rowKeyHash, composer2, hashKey, composer2);
                ValueUpdater.setUpdate(modifierKey, composer2, rowMaterialized);
                // Logo sized 48 with a 48 by 27 dp size passed as a separate argument; name and
                // logo come from the channel.
                SportsChannelKt.channelLogo(channel.name, channel.logo, SizeModifiers.size(modifier, 48.0F), DatabaseTransactions.dpSize(48.0F, 27.0F), 0L, composer2, 3456, 16);
                String name = channel.name;
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.start("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                Typography rowTypography = (Typography) composer2.consume(TypographyLocal.key);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.stop();
                }
                TextComposables.text(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, rowTypography.labelStyle, composer2, 0, 3120, 55294);
                // Closes this channel's row node so the next row is a sibling, not a child.
                composer2.endGroup(true);
                index = nextIndex;
            }
            if (ComposeIntrinsics.endRestartGroup(composer2, false, true)) {
                ComposerTrace.stop();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
