/*
 * Builds a stream diagnostics screen from Compose-style composable functions. Each one opens a
 * restart group on the UiComposer, compares its parameters to decide whether to run or skip, emits
 * layout nodes and text, and registers a restart block that re-invokes it with the same arguments.
 * StreamDiagnosticsScreen gets its StreamDiagnosticsViewModel either passed in or looked up,
 * collects five of its state streams, and lays out a title column and three ExperimentRow
 * controls. Below them it shows either an empty-state message or a HeaderRow plus a lazy list.
 * HeaderRow and ZapRow share one column grid of nine cells with matching widths (92, 104, then
 * seven of 88). diagnosticsShortcut returns a key-event modifier backed by remembered state, and
 * the Provider3 overload adapts plain callbacks into Refreshers.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class StreamDiagnosticsScreenKt {

    /**
     * Eight key codes in a fixed order: up, up, down, down, left, right, left, right. The list is
     * built once in the static initializer and is never changed here.
     */
    public static final List defaultItems;

    static {
        int stability = KeyCodes.STABILITY;
        Object[] elements = new KeyCodes[]{new KeyCodes(KeyCodes.UP), new KeyCodes(KeyCodes.UP), new KeyCodes(KeyCodes.DOWN), new KeyCodes(KeyCodes.DOWN), new KeyCodes(KeyCodes.LEFT), new KeyCodes(KeyCodes.RIGHT), new KeyCodes(KeyCodes.LEFT), new KeyCodes(KeyCodes.RIGHT)};
        defaultItems = ListBuilders.listOf(elements);
    }

    /**
     * Draws one fixed-width cell of the timing grid. The changed argument packs one three-bit
     * comparison slot per parameter, starting at bit 1: text at bits 1-3, width at 4-6, align at
     * 7-9 and highlighted at 10-12. Width is never compared here, so its slot comes only from the
     * caller.
     */
    public static final void drawCell(String text, float width, int align, boolean highlighted, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1039468491);
        // Text adds 4 when the composer reports a change and 2 when it does not. Align adds 256 or
        // 128, which are the same two codes shifted six bits higher.
        int flags = (composer.changed(text) ? 4 : 2) | changed | (composer.changed(align) ? 256 : 128);
        // Bit 3 of defaults is set when no highlight flag was passed.
        int highlightDefaulted = defaults & 8;
        if (highlightDefaulted != 0) {
            // Filling highlighted's slot with 0xc00 sets bit 10, so a defaulted flag can never
            // stop the cell from skipping.
            flags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            flags |= composer.changed(highlighted) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 and the lowest bit of each of the four slots (bits 1, 4, 7
        // and 10). The result equals 1170 (0x492) only when every parameter carries its unchanged
        // code and bit 0 is clear. For example, a changed text contributes 4 instead of 2, which
        // clears bit 1 and forces the body to run.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (highlightDefaulted != 0) {
                // The default is applied only when the body runs. The restart block below still
                // receives the original defaults mask, so a later restart applies it again.
                highlighted = false;
            }
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.feature.settings.Cell (StreamDiagnosticsScreen.kt:277)");
            }
            TextLook style;
            // Each branch opens a replace group with its own key, so switching the flag replaces
            // the slot contents instead of reusing them. The single endGroup after the if closes
            // whichever group was opened.
            if (highlighted) {
                composer.startReplaceGroup(-1798154987);
                if (TraceSupport.isTracing()) {
                    TraceSupport.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypeScale typeScale = (TypeScale) composer.consume(TypeScaleLocal.key);
                if (TraceSupport.isTracing()) {
                    TraceSupport.end();
                }
                style = typeScale.titleSmall;
            } else {
                composer.startReplaceGroup(-1798153675);
                if (TraceSupport.isTracing()) {
                    TraceSupport.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypeScale typeScale = (TypeScale) composer.consume(TypeScaleLocal.key);
                if (TraceSupport.isTracing()) {
                    TraceSupport.end();
                }
                style = typeScale.bodyMedium;
            }
            composer.endGroup(false);
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
            }
            long onSurface = ((ColorPalette) composer.consume(ThemeColorsLocal.key)).onSurface;
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
            // The change codes are remapped for the text call. flags & 0xe passes text's slot
            // through unchanged, and flags << 21 & 0x70000000 moves align's slot from bits 7-9 up
            // to bits 28-30. For example, a changed align (256) becomes 0x20000000.
            TextLabels.text(text, SizeModifiers.width(EmptyModifier.INSTANCE, width), onSurface, 0L, null, 0L, new TextAlignment(align), 0L, 0, false, 1, 0, null, style, composer,
                    flags & 0xe | flags << 21 & 0x70000000, 3072, 56824);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
        } else {
            // When skipped, the previously emitted cell stays as it is.
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, its block captures every argument plus both masks, so
        // this one cell can be recomposed alone.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DrawCellBlock(text, width, align, highlighted, changed, defaults);
        }
    }

    /**
     * Renders one clickable, full-width settings row with the title on the left and the value in
     * the accent color after it. The refresher is the click action. Each slot is compared only
     * when the caller left it zero, so a caller passing 0 gets every parameter checked.
     */
    public static final void ExperimentRow(String title, String value, Refresher refresher, Modifier2 modifier, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1533912670);
        int flags;
        // A non-zero slot from the caller is taken as it is, with no further comparison.
        if ((changed & 6) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The refresher is compared by identity, which is why StreamDiagnosticsScreen keeps
            // its bound references remembered rather than building new ones on each pass.
            flags |= composer.changedInstance(refresher) ? 256 : 128;
        }
        int modifierDefaulted = defaults & 8;
        Modifier2 rowModifier;
        // All three branches keep the caller's modifier. Only the executed body below swaps in
        // EmptyModifier when bit 3 of defaults is set.
        if (modifierDefaulted != 0) {
            flags |= 0xc00;
            rowModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            rowModifier = modifier;
            flags |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            rowModifier = modifier;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (modifierDefaulted != 0) {
                rowModifier = EmptyModifier.INSTANCE;
            }
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.feature.settings.ExperimentRow (StreamDiagnosticsScreen.kt:184)");
            }
            Modifier2 fillWidth = SizeModifiers.fillMaxWidth(rowModifier, 1.0F);
            // Shifting right by three moves value's slot (bits 4-6) to bits 1-3 and the
            // refresher's slot (bits 7-9) to bits 4-6. The masks 0xe and 0x70 below pick those out
            // for the value text and the clickable call.
            int shiftedFlags = flags >> 3;
            // The chain runs fill width, then clickable, then padding of 12 horizontally and 8
            // vertically, so the padded area lies inside the clickable one.
            Modifier2 modifierPadding = LayoutSupport.padding(LayoutSupport.clickable(fillWidth, refresher, null, false, null, composer, shiftedFlags & 0x70, 30), 12.0F, 8.0F);
            VerticalAlignment centerVertically = ComposeStatics.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            // The key hash, the locals and the materialized modifier are all captured before the
            // node starts. The node is created on first insertion and reused afterwards. The
            // setters then apply the measure policy, locals, key hash and modifier in that order,
            // and endGroup(true) further down closes the node.
            int compoundKeyHash = Long.hashCode(LayoutSupport.compositeKeyHash(composer));
            LocalValues currentLocals = composer.currentLocals();
            Modifier2 materialized = ComposeBridge.materializeModifier(composer, modifierPadding);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeStatics.setMeasurePolicy, composer, rowPolicy);
            ComposeUtils.set(ComposeStatics.setLocals, composer, currentLocals);
            Integer boxedKeyHash = compoundKeyHash;
            ComposeUtils.set(ComposeStatics.setKeyHash, composer, boxedKeyHash);
            ComposeUtils.commitKeyHash(composer);
            ComposeUtils.set(ComposeStatics.setModifier, composer, materialized);
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            LocalKey typographyKey = TypeScaleLocal.key;
            TypeScale typeScale = (TypeScale) composer.consume(typographyKey);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
            TextLook bodyMedium = typeScale.bodyMedium;
            long onSurface = ContentColor.onSurface(composer);
            // A weight of 1.0 with fill lets the title take all leftover width, which pushes the
            // value to the end of the row.
            TextLabels.text(title, new WeightModifier(1.0F, true), onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, flags & 0xe, 0, 65528);
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TypeScale valueTypeScale = (TypeScale) composer.consume(typographyKey);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
            TextLook valueStyle = valueTypeScale.bodyMedium;
            TextLabels.text(value, null, ContentColor.accent(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, shiftedFlags & 0xe, 0, 65530);
            // Closes the row node opened by startReusableNode.
            composer.endGroup(true);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the defaults mask as well, so a defaulted modifier is
            // resolved again on restart.
            endRestartGroup.block = new ExperimentRowBlock(title, value, refresher, rowModifier, changed, defaults, (byte) 2);
        }
    }

    /**
     * Draws one column heading. It uses the same slot layout as drawCell but has no highlight
     * parameter, so it runs a three-slot skip test.
     */
    public static final void HeaderCell(String text, float width, int align, UiComposer composer, int changed) {
        composer.startRestartGroup(-481915814);
        int flags = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(align) ? 256 : 128);
        // The mask 0x93 keeps bits 0, 1, 4 and 7. The result equals 146 only when text and align
        // report unchanged (2 and 128) and the caller's width slot has bit 4 set. HeaderRow passes
        // 48, which sets bits 4 and 5, so width never forces a run.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.feature.settings.HeaderCell (StreamDiagnosticsScreen.kt:220)");
            }
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TypeScale typeScale = (TypeScale) composer.consume(TypeScaleLocal.key);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
            TextLook labelStyle = typeScale.labelMedium;
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
            }
            long onSurfaceVariant = ((ColorPalette) composer.consume(ThemeColorsLocal.key)).onSurfaceVariant;
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
            // Compared with drawCell, this call uses labelMedium, the onSurfaceVariant color and 2
            // where drawCell passes 0. The same 21-bit shift carries align's change code.
            TextLabels.text(text, SizeModifiers.width(EmptyModifier.INSTANCE, width), onSurfaceVariant, 0L, null, 0L, new TextAlignment(align), 0L, 2, false, 1, 0, null, labelStyle, composer,
                    flags & 0xe | flags << 21 & 0x70000000, 3120, 54776);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new HeaderCellBlock(text, width, align, changed);
        }
    }

    /**
     * Emits the grid's header row. Its only parameter is changed.
     */
    public static final void HeaderRow(int changed, UiComposer composer) {
        composer.startRestartGroup(-182890183);
        // With no parameters to compare, the second argument is true whenever changed is non-zero.
        // The screen calls this with 0.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.feature.settings.HeaderRow (StreamDiagnosticsScreen.kt:203)");
            }
            Modifier2 modifierPadding = LayoutSupport.paddingWithDefaults(EmptyModifier.INSTANCE, 12.0F, 0.0F, 2);
            VerticalAlignment centerVertically = ComposeStatics.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int compoundKeyHash = Long.hashCode(LayoutSupport.compositeKeyHash(composer));
            LocalValues currentLocals = composer.currentLocals();
            Modifier2 materialized = ComposeBridge.materializeModifier(composer, modifierPadding);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeStatics.setMeasurePolicy, composer, rowPolicy);
            ComposeUtils.set(ComposeStatics.setLocals, composer, currentLocals);
            Integer boxedKeyHash = compoundKeyHash;
            ComposeUtils.set(ComposeStatics.setKeyHash, composer, boxedKeyHash);
            ComposeUtils.commitKeyHash(composer);
            ComposeUtils.set(ComposeStatics.setModifier, composer, materialized);
            // The first two headers use widths 92 and 104 with alignment 5, matching ZapRow's time
            // and source cells. The seven 88-wide headers use alignment 6, like the seven timing
            // cells. The resource ids in the list must stay in the same order as ZapRow's drawCell
            // calls, or the headings and columns drift apart.
            HeaderCell(ComposeUtils.string(2131690129, composer), 92.0F, 5, composer, 48);
            HeaderCell(ComposeUtils.string(2131690132, composer), 104.0F, 5, composer, 48);
            // The loop is wrapped in its own replace group, keyed separately from the fixed
            // headers before it.
            composer.startReplaceGroup(-2145694909);
            Iterator it = ListBuilders.listOf(new Integer[]{2131690119, 2131690116, 2131690131, 2131690126, 2131690123,
                    2131690117, 2131690122}).iterator();
            while (it.hasNext()) {
                HeaderCell(ComposeUtils.string(((Number) it.next()).intValue(), composer), 88.0F, 6, composer, 48);
            }
            // This call closes the loop group and the row node. Its result decides whether the
            // trace section begun above gets closed.
            if (ComposeSupport.endGroupsAndTrace(composer, false, true)) {
                TraceSupport.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new HeaderRowBlock(changed);
        }
    }

    /**
     * Builds the whole diagnostics screen. refresher is required and becomes the count row's click
     * action. refresher2 is optional and appears as a shortcut row only when the device is not a
     * TV. The view model comes from the current store owner unless a restart supplies it.
     */
    public static final void StreamDiagnosticsScreen(Refresher refresher, Refresher refresher2, StreamDiagnosticsViewModel streamDiagnosticsViewModel, UiComposer composer, int changed) {
        // getClass() throws NullPointerException on a null refresher before any group is opened.
        refresher.getClass();
        composer.startRestartGroup(-1199755676);
        // OR-ing in 0x80 sets bit 7 of the view model's slot, so the model never blocks skipping.
        // The two callbacks are compared by identity.
        int flags = changed | (composer.changedInstance(refresher) ? 4 : 2) | (composer.changedInstance(refresher2) ? 32 : 16) | 0x80;
        StreamDiagnosticsViewModel currentViewModel;
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            composer.startDefaults();
            int resolvedFlags;
            StreamDiagnosticsViewModel streamDiagnosticsViewModel2;
            // When bit 0 of changed is set and the defaults are still valid, the defaults group is
            // skipped and the passed model is kept. In every other case the model is looked up
            // again.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x380 drops the view model's slot, so the later shifts of resolvedFlags
                // carry only the two callbacks' codes.
                resolvedFlags = flags & ~0x380;
                streamDiagnosticsViewModel2 = streamDiagnosticsViewModel;
            } else {
                // Resolve the view model from the current store owner.
                StoreOwner current = OwnerLocal.current(composer);
                if (current == null) {
                    Failures.raise("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The factory is remembered per store, then used together with the owner's extras
                // to resolve the model by its class.
                ModelFactory factory = Factories.remember(StoreOwners.store(current), composer);
                Extras extras = StoreOwners.extras(current);
                streamDiagnosticsViewModel2 = (StreamDiagnosticsViewModel) ModelResolver.resolve(ClassLookup.instance.kotlinClass(StreamDiagnosticsViewModel.class), current, factory, extras, composer);
                resolvedFlags = flags & ~0x380;
            }
            composer.endDefaults();
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.feature.settings.StreamDiagnosticsScreen (StreamDiagnosticsScreen.kt:108)");
            }
            // All five subscriptions are made on every pass and always in this order. Their
            // positions in the slot table depend on that order, so none of them may become
            // conditional.
            CollectedState samplesState = ComposeBridge.collectState(streamDiagnosticsViewModel2.samples, composer, 0);
            StateValue speedState = ComposeBridge.collectState(streamDiagnosticsViewModel2.currentSpeed, composer, 0);
            StateValue recyclingState = ComposeBridge.collectState(streamDiagnosticsViewModel2.recyclingEnabled, composer, 0);
            StateValue cycleWindowState = ComposeBridge.collectState(streamDiagnosticsViewModel2.cycleWindowMs, composer, 0);
            StateValue countState = ComposeBridge.collectState(streamDiagnosticsViewModel2.count, composer, 0);
            Object rememberedValue = composer.rememberedValue();
            ComposeStatics empty = RememberMarkers.empty;
            // Two focus handles are created on the first pass and read back from their remembered
            // slots afterwards. The first goes to the list content, the second to the recycling
            // row.
            FocusHandle listFocus = (FocusHandle) (rememberedValue == empty ? ComposeSupport.createRemembered(composer) : rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            FocusHandle recyclingFocus = (FocusHandle) (rememberedValue2 == empty ? ComposeSupport.createRemembered(composer) : rememberedValue2);
            // hasSamples is the launched effect's key, so the effect is keyed on emptiness rather
            // than on each sample. The block handed to it is rebuilt whenever samplesState reports
            // a change.
            Boolean hasSamples = !((List) samplesState.getValue()).isEmpty();
            boolean samplesChanged = composer.changed(samplesState);
            Object rememberedValue3 = composer.rememberedValue();
            if (samplesChanged || rememberedValue3 == empty) {
                rememberedValue3 = new SampleCollector(listFocus, recyclingFocus, samplesState, null, (byte) 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Effects.launched((SuspendBlock) rememberedValue3, composer, hasSamples);
            // The column fills the screen, is padded by the device's horizontal and vertical
            // overscan, and spaces its children 12 apart.
            Modifier2 screenModifier = LayoutSupport.padding(SizeModifiers.fillMaxSize, DeviceUi.horizontalOverscan(composer), DeviceUi.verticalOverscan(composer));
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacingArrangement(12.0F, true, new ArrangementSpec((byte) 27)), ComposeStatics.start, composer, 6);
            int compoundKeyHash = Long.hashCode(LayoutSupport.compositeKeyHash(composer));
            LocalValues currentLocals = composer.currentLocals();
            Modifier2 materialized = ComposeBridge.materializeModifier(composer, screenModifier);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeStatics.setMeasurePolicy;
            ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeStatics.setLocals;
            ComposeUtils.set(setLocals, composer, currentLocals);
            Integer boxedKeyHash = compoundKeyHash;
            NodeSetter setKeyHash = ComposeStatics.setKeyHash;
            ComposeUtils.set(setKeyHash, composer, boxedKeyHash);
            ComposeUtils.commitKeyHash(composer);
            NodeSetter setModifier = ComposeStatics.setModifier;
            ComposeUtils.set(setModifier, composer, materialized);
            composer.startReplaceGroup(-2091826578);
            VerticalAlignment centerVertically = ComposeStatics.centerVertically;
            // This inner row holds the optional shortcut and the title, with items spaced 12 apart
            // and centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacingArrangement(12.0F, true, new ArrangementSpec((byte) 27)), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(LayoutSupport.compositeKeyHash(composer));
            LocalValues rowLocals = composer.currentLocals();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier2 rowMaterialized = ComposeBridge.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
            ComposeUtils.set(setLocals, composer, rowLocals);
            ComposeSupport.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeUtils.set(setModifier, composer, rowMaterialized);
            // The shortcut row appears only off TV and when refresher2 is non-null. The else
            // branch opens and closes an empty group under a different key, so switching between
            // the two cases replaces the group's content cleanly.
            if (!DeviceUi.isTv(composer) && refresher2 != null) {
                composer.startReplaceGroup(381969731);
                // Shifting by 3 and masking with 0xe moves refresher2's slot from bits 4-6 into
                // bits 1-3, the first slot of shortcutRow.
                ShortcutRowKt.shortcutRow(refresher2, null, composer, resolvedFlags >> 3 & 0xe, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(382032196);
                composer.endGroup(false);
            }
            String strStringResource = ComposeUtils.string(2131690130, composer);
            TextLook titleStyle = MaterialThemeAccessor.typography(composer).headlineMedium;
            StateValue samplesValue = samplesState;
            TextLabels.text(strStringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
            // Closes the row that holds the shortcut and the title.
            composer.endGroup(true);
            String strStringResource2 = ComposeUtils.string(2131690128, composer);
            TextLook subtitleStyle = MaterialThemeAccessor.typography(composer).bodyMedium;
            TextLabels.text(strStringResource2, null, ContentColor.onSurfaceVariant(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
            // The speed line is drawn only when a sample exists. For example, current 4.26 and
            // total 12.0 give "now: 4.3 of 12.0 Mbit/s", with the decimal separator taken from the
            // default locale.
            SpeedSample speedSample = (SpeedSample) speedState.getValue();
            if (speedSample == null) {
                composer.startReplaceGroup(-2091291613);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2091291612);
                String str2 = String.format("now: %.1f of %.1f Mbit/s",
                        Arrays.copyOf(new Object[]{Double.valueOf(speedSample.current), Double.valueOf(speedSample.total)}, 2));
                TextLook speedStyle = MaterialThemeAccessor.typography(composer).bodyMedium;
                TextLabels.text(str2, null, ContentColor.accent(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, speedStyle, composer, 0, 0, 65530);
                composer.endGroup(false);
            }
            String strStringResource3 = ComposeUtils.string(2131690124, composer);
            // The boolean selects one of two resource strings for the row's value text.
            String recyclingText = ComposeUtils.string(((Boolean) recyclingState.getValue()).booleanValue() ? 2131690230 : 2131690225, composer);
            boolean changedInstance = composer.changedInstance(streamDiagnosticsViewModel2);
            Object rememberedValue4 = composer.rememberedValue();
            // The bound reference to toggleRecycling is built only on the first pass or when the
            // model instance changes. That keeps the same object across passes, so ExperimentRow's
            // identity compare of its refresher can skip.
            if (!changedInstance && rememberedValue4 != empty) {
                currentViewModel = streamDiagnosticsViewModel2;
            } else {
                currentViewModel = streamDiagnosticsViewModel2;
                BoundActionReference toggleRecycling = new BoundActionReference(0, currentViewModel, StreamDiagnosticsViewModel.class, "toggleRecycling", "toggleRecycling()V", 0, (byte) 13);
                composer.updateRememberedValue(toggleRecycling);
                rememberedValue4 = toggleRecycling;
            }
            // The recycling row carries the second focus handle as its modifier. Passing 0 for
            // changed and 0 for defaults makes ExperimentRow compare every parameter.
            ExperimentRow(strStringResource3, recyclingText, (Refresher) (FunctionRef) rememberedValue4, FocusModifiers.focusHandle(emptyModifier, recyclingFocus), composer, 0, 0);
            String strStringResource4 = ComposeUtils.string(2131690127, composer);
            // The window is converted from milliseconds to whole seconds by integer division, so
            // 30000 gives 30 and 1500 gives 1.
            String strStringResource5 = ComposeUtils.formattedString(2131690133, new Object[]{((Number) cycleWindowState.getValue()).longValue() / 1000L}, composer);
            boolean changedInstance2 = composer.changedInstance(currentViewModel);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue5 == empty) {
                // Same remember rule as the toggle reference, applied to cycleSlowWindow.
                BoundActionReference cycleSlowWindow = new BoundActionReference(0, currentViewModel, StreamDiagnosticsViewModel.class, "cycleSlowWindow", "cycleSlowWindow()V", 0, (byte) 14);
                composer.updateRememberedValue(cycleSlowWindow);
                rememberedValue5 = cycleSlowWindow;
            }
            // Passing a defaults value of 8 sets bit 3, so ExperimentRow substitutes EmptyModifier
            // for the null modifier.
            ExperimentRow(strStringResource4, strStringResource5, (Refresher) (FunctionRef) rememberedValue5, null, composer, 0, 8);
            // Shifting left by 6 and masking with 0x380 moves refresher's known slot from bits 1-3
            // to bits 7-9, which is ExperimentRow's third-parameter slot. This reuses the screen's
            // change code instead of comparing again.
            ExperimentRow(ComposeUtils.string(2131689543, composer), String.valueOf(((Number) countState.getValue()).intValue()), refresher, null, composer,
                    resolvedFlags << 6 & 0x380, 8);
            // An empty sample list shows a single message. Otherwise the screen shows the header
            // row and a lazy column with 4 units of content padding and item spacing.
            if (((List) samplesValue.getValue()).isEmpty()) {
                composer.startReplaceGroup(-2090225832);
                TextLabels.text(ComposeUtils.string(2131690120, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, MaterialThemeAccessor.typography(composer).bodyLarge, composer, 0,
                        0, 65534);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2090087448);
                HeaderRow(0, composer);
                SpacingArrangement spacingArrangement = new SpacingArrangement(4.0F, true, new ArrangementSpec((byte) 27));
                PaddingSpec contentPadding = LayoutSupport.paddingValues(4.0F, 1);
                boolean samplesValueChanged = composer.changed(samplesValue);
                Object rememberedValue6 = composer.rememberedValue();
                // The item content is rebuilt only when the samples state reports a change. It
                // captures that state together with the list focus handle.
                if (samplesValueChanged || rememberedValue6 == empty) {
                    rememberedValue6 = new SampleListContent(samplesValue, listFocus, (byte) 11);
                    composer.updateRememberedValue(rememberedValue6);
                }
                LazyLists.column(null, null, contentPadding, spacingArrangement, null, null, false, null, (UnaryCallback) rememberedValue6, composer, 24960, 491);
                composer.endGroup(false);
            }
            // Closes the replace group opened before the inner row. The following endGroup(true)
            // closes the screen's column node.
            composer.endGroup(false);
            composer.endGroup(true);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
        } else {
            composer.skipToGroupEnd();
            // When skipped, the passed model is kept so the restart block below can hand it on.
            currentViewModel = streamDiagnosticsViewModel;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives either the resolved model or the passed one, so a restart
            // hands the same instance back.
            endRestartGroup.block = new StreamDiagnosticsScreenBlock(refresher, refresher2, currentViewModel, changed, (byte) 20);
        }
    }

    /**
     * Renders one zap record as a clickable column: a 28-high row of nine timing cells followed by
     * an optional summary line. prepareAt, firstFrameAt and timestamp are read before the group
     * opens.
     */
    public static final void ZapRow(StreamStats streamStats, Modifier2 modifier2, UiComposer composer, int changed) {
        Long prepareAt = streamStats.prepareAt;
        Long firstFrameAt = streamStats.firstFrameAt;
        long timestamp = streamStats.timestamp;
        composer.startRestartGroup(-1487700716);
        int flags = changed | (composer.changedInstance(streamStats) ? 4 : 2) | (composer.changed(modifier2) ? 32 : 16);
        // The mask 0x13 keeps bits 0, 1 and 4. The result equals 18 only when both streamStats and
        // the modifier report unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            if (TraceSupport.isTracing()) {
                TraceSupport.begin("tv.bribevik.feature.settings.ZapRow (StreamDiagnosticsScreen.kt:233)");
            }
            String strStringResource = ComposeUtils.string(2131690125, composer);
            String error = streamStats.error;
            // The clock string is recomputed only when timestamp changes. It is formatted as
            // HH:mm:ss with US locale in the default time zone.
            boolean timestampChanged = composer.changed(timestamp);
            Object rememberedValue = composer.rememberedValue();
            ComposeStatics empty = RememberMarkers.empty;
            if (timestampChanged || rememberedValue == empty) {
                rememberedValue = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(timestamp));
                composer.updateRememberedValue(rememberedValue);
            }
            String time = (String) rememberedValue;
            Modifier2 modifierFillMaxWidth = SizeModifiers.fillMaxWidth(modifier2, 1.0F);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // The click handler is remembered once with no keys, so the same instance is used
                // across every pass.
                rememberedValue2 = new ZapRowClick((byte) 21);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier2 modifierPadding = LayoutSupport.padding(LayoutSupport.clickable(modifierFillMaxWidth, (Refresher) rememberedValue2, null, false, null, composer, 48, 30), 12.0F, 8.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, ComposeStatics.start, composer, 0);
            int compoundKeyHash = Long.hashCode(LayoutSupport.compositeKeyHash(composer));
            LocalValues currentLocals = composer.currentLocals();
            Modifier2 materialized = ComposeBridge.materializeModifier(composer, modifierPadding);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeStatics.setMeasurePolicy;
            ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeStatics.setLocals;
            ComposeUtils.set(setLocals, composer, currentLocals);
            Integer boxedKeyHash = compoundKeyHash;
            NodeSetter setKeyHash = ComposeStatics.setKeyHash;
            ComposeUtils.set(setKeyHash, composer, boxedKeyHash);
            ComposeUtils.commitKeyHash(composer);
            NodeSetter setModifier = ComposeStatics.setModifier;
            ComposeUtils.set(setModifier, composer, materialized);
            // A fixed height of 28 keeps every timing row the same height however the cells lay
            // out.
            Modifier2 rowModifier = SizeModifiers.height(EmptyModifier.INSTANCE, 28.0F);
            VerticalAlignment centerVertically = ComposeStatics.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(LayoutSupport.compositeKeyHash(composer));
            LocalValues rowLocals = composer.currentLocals();
            Modifier2 rowMaterialized = ComposeBridge.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
            ComposeUtils.set(setLocals, composer, rowLocals);
            ComposeSupport.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeUtils.set(setModifier, composer, rowMaterialized);
            // getClass() throws NullPointerException if the remembered time string is null.
            time.getClass();
            // Timing cells; the last one is highlighted.
            drawCell(time, 92.0F, 5, false, composer, 48, 8);
            drawCell(streamStats.source + " · " + (streamStats.secure ? "https" : "http"), 104.0F, 5, false, composer, 48, 8);
            Number connectMs = streamStats.connectMs;
            // A missing connect time shows an en dash. A missing TLS time shows the resource
            // string read at the top of the body instead.
            drawCell(connectMs != null ? connectMs.longValue() + " ms" : "–", 88.0F, 6, false, composer, 48, 8);
            Number tlsMs = streamStats.tlsMs;
            drawCell(tlsMs != null ? tlsMs.longValue() + " ms" : strStringResource, 88.0F, 6, false, composer, 48, 8);
            drawCell(formatMs(streamStats.requestAt), 88.0F, 6, false, composer, 48, 8);
            drawCell(formatMs(streamStats.responseAt), 88.0F, 6, false, composer, 48, 8);
            drawCell(formatMs(streamStats.firstByteAt), 88.0F, 6, false, composer, 48, 8);
            // The resource string replaces the prepare time only when a first frame exists but no
            // prepare time does. For example, firstFrameAt 1200 with prepareAt null shows that
            // string, while both null fall through to formatMs and show an en dash.
            drawCell(firstFrameAt == null || prepareAt != null ? formatMs(prepareAt) : strStringResource, 88.0F, 6, false, composer, 48, 8);
            // Only this last cell is highlighted. Here changed is 3120 (0xC30), which presets the
            // width slot (0x30) and the highlighted slot (0xC00), and defaults is 0. So drawCell
            // compares neither width nor highlighted.
            drawCell(formatMs(firstFrameAt), 88.0F, 6, true, composer, 3120, 0);
            composer.endGroup(true);
            // Summary line built from the details that are present.
            Number httpStatus = streamStats.httpStatus;
            String errorText = null;
            String strPrefixedCode = httpStatus != null ? ComposeSupport.prefixedCode(httpStatus.intValue(), "HTTP ") : null;
            int retryCount = streamStats.retryCount;
            Number retries = retryCount;
            // Zero or negative retry counts are dropped from the summary.
            if (retryCount <= 0) {
                retries = null;
            }
            String pluralString;
            if (retries == null) {
                composer.startReplaceGroup(880257404);
                composer.endGroup(false);
                pluralString = null;
            } else {
                composer.startReplaceGroup(880257405);
                Object[] args = new Object[1];
                int retryValue = retries.intValue();
                args[0] = retryValue;
                // The count is used both to pick the plural form and as the format argument.
                pluralString = ComposeUtils.pluralString(2131623944, retryValue, args, composer);
                composer.endGroup(false);
            }
            // The request count is always included, even when it is 0, which gives "0 requests".
            String str5 = streamStats.requestCount + " requests";
            Number firstRangeBytes = streamStats.firstRangeBytes;
            String str6 = firstRangeBytes != null
                    ? String.format("first range %.1f MB",
                    Arrays.copyOf(new Object[]{Double.valueOf(firstRangeBytes.longValue() / 1048576.0d)}, 1)) : null;
            int reopenCount = streamStats.reopenCount;
            Number reopens = reopenCount;
            // Re-opens, like retries, appear only when the count is positive.
            if (reopenCount <= 0) {
                reopens = null;
            }
            String str7 = reopens != null ? reopens.intValue() + " re-opens" : null;
            Number waitMs = streamStats.waitMs;
            String strStringResource2;
            if (waitMs == null) {
                composer.startReplaceGroup(880554756);
                composer.endGroup(false);
                strStringResource2 = null;
            } else {
                composer.startReplaceGroup(880554757);
                strStringResource2 = ComposeUtils.formattedString(2131690118, new Object[]{waitMs.longValue()}, composer);
                composer.endGroup(false);
            }
            String str8 = streamStats.note;
            String str9 = streamStats.detail;
            // Both branches open a group under different keys, and the single endGroup after the
            // if closes whichever one opened.
            if (error == null) {
                composer.startReplaceGroup(880693419);
            } else {
                composer.startReplaceGroup(880693420);
                errorText = ComposeUtils.formattedString(2131690121, new Object[]{error}, composer);
            }
            composer.endGroup(false);
            // Null parts are removed before joining, and the rest are joined with two spaces, a
            // middle dot and two spaces. The order is fixed: status, retries, requests, range,
            // re-opens, wait, note, detail, error.
            String joinedDetails = ListText.joinToString(NullFilter.nonNullList(new String[]{strPrefixedCode, pluralString, str5, str6, str7, strStringResource2, str8, str9, errorText}), "  ·  ", null, null, null,
                    62);
            if (joinedDetails.length() > 0) {
                composer.startReplaceGroup(880836485);
                if (TraceSupport.isTracing()) {
                    TraceSupport.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypeScale typeScale = (TypeScale) composer.consume(TypeScaleLocal.key);
                if (TraceSupport.isTracing()) {
                    TraceSupport.end();
                }
                TextLook labelStyle = typeScale.labelMedium;
                long detailColor;
                // When an error is present, the whole summary uses the warning color. Otherwise it
                // uses onSurfaceVariant.
                if (error != null) {
                    composer.startReplaceGroup(998249989);
                    if (TraceSupport.isTracing()) {
                        TraceSupport.begin("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Warning> (Theme.kt:51)");
                    }
                    detailColor = ((ColorPalette) composer.consume(ThemeColorsLocal.key)).warning;
                    if (TraceSupport.isTracing()) {
                        TraceSupport.end();
                    }
                } else {
                    composer.startReplaceGroup(998250798);
                    if (TraceSupport.isTracing()) {
                        TraceSupport.begin("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                    }
                    detailColor = ((ColorPalette) composer.consume(ThemeColorsLocal.key)).onSurfaceVariant;
                    if (TraceSupport.isTracing()) {
                        TraceSupport.end();
                    }
                }
                composer.endGroup(false);
                TextLabels.text(joinedDetails, null, detailColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 55290);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(881122212);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            if (TraceSupport.isTracing()) {
                TraceSupport.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the stats, the modifier and changed so this row can be
            // recomposed alone.
            endRestartGroup.block = new ZapRowBlock(streamStats, modifier2, changed, (byte) 29);
        }
    }

    /**
     * Formats a millisecond value for a grid cell. Null becomes an en dash, the same placeholder
     * the connect cell uses. Any other value is passed to formatWithAffixes with the prefix "@ "
     * and the suffix " ms".
     */
    public static final String formatMs(Long l) {
        if (l != null) {
            return ComposeSupport.formatWithAffixes(l.longValue(), "@ ", " ms");
        }
        return "–";
    }

    /**
     * Returns a modifier that hands key events to a remembered handler. It opens no group of its
     * own, so its remember calls use slots in the caller's group and must run unconditionally and
     * in the same order on every pass.
     */
    public static final Modifier2 diagnosticsShortcut(Refresher refresher, UiComposer composer) {
        // A null refresher throws NullPointerException here, before any slot is read.
        refresher.getClass();
        if (TraceSupport.isTracing()) {
            TraceSupport.begin("tv.bribevik.feature.settings.diagnosticsShortcut (StreamDiagnosticsScreen.kt:296)");
        }
        Object rememberedValue = composer.rememberedValue();
        ComposeStatics empty = RememberMarkers.empty;
        if (rememberedValue == empty) {
            // The shortcut state is created on the first pass and kept across recompositions, so
            // it outlives individual key events.
            rememberedValue = new ShortcutState();
            composer.updateRememberedValue(rememberedValue);
        }
        ShortcutState shortcutState = (ShortcutState) rememberedValue;
        // The non-short-circuit | makes both comparisons run every time, so this call always uses
        // the same number of slots. The handler is rebuilt when either the state instance or the
        // refresher changes.
        boolean zChangedInstance = composer.changedInstance(shortcutState) | composer.changed(refresher);
        Object rememberedValue2 = composer.rememberedValue();
        if (zChangedInstance || rememberedValue2 == empty) {
            rememberedValue2 = new DiagnosticsShortcutHandler(shortcutState, refresher, (byte) 14);
            composer.updateRememberedValue(rememberedValue2);
        }
        UnaryCallback keyHandler = (UnaryCallback) rememberedValue2;
        Modifier2 modifierOnKeyEvent = KeyModifiers.onKeyEvent(EmptyModifier.INSTANCE, keyHandler);
        if (TraceSupport.isTracing()) {
            TraceSupport.end();
        }
        return modifierOnKeyEvent;
    }

    /** The nav host's call (NavHostContent kind 2): its back callbacks as Refreshers, the wrapped composer as the UiComposer it is. */
    public static void StreamDiagnosticsScreen(Provider3 onBack, Provider3 onShortcutBack, StreamDiagnosticsViewModel viewModel, Composer composer, int changed) {
        // The cast throws ClassCastException unless the composer really is a UiComposer. A null
        // onBack becomes a null refresher and fails the null check in the main overload, while a
        // null onShortcutBack only hides the shortcut row.
        StreamDiagnosticsScreen(asRefresher(onBack), asRefresher(onShortcutBack), viewModel, (UiComposer) composer, changed);
    }

    /**
     * Null maps to null. Any other callback gets a new wrapper on every call, so the main
     * overload's identity check sees its callbacks as changed each time this adapter runs.
     */
    private static Refresher asRefresher(Provider3 callback) {
        return callback == null ? null : new Refresher() {
            @Override public Object invoke() { return callback.invoke(); }
        };
    }
}
