/*
 * Composes the navigation drawer column. It reads the theme background and the large-dimension
 * flag, chains background, padding and pointer-input modifiers, then emits a Column layout node
 * with one drawer item for each visible NavSection. The three show flags and hiddenRoutes narrow
 * the section list, and an item is marked selected when it equals selectedItem. The navigator
 * handler, each item handler and each click lambda are kept in the composer's remembered slots and
 * rebuilt only when their inputs change, so those slots are read in a fixed order on every pass.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AppDrawerContent implements ComposeContent {
    public final DrawerNavigator navigator;
    public final boolean showGuide;
    public final boolean showSettings;
    public final boolean showRadio;
    /**
     * Routes whose sections are dropped from the drawer; a section with a null route is never
     * dropped by this set.
     */
    public final Set hiddenRoutes;
    public final NavSection selectedItem;
    public final DatabaseTask onItemClick;
    /**
     * Looked up for each visible section to supply that item's FocusHandle.
     */
    public final Map icons;

    public AppDrawerContent(
        DrawerNavigator navigator,
        boolean showGuide,
        boolean showSettings,
        boolean showRadio,
        Set hiddenRoutes,
        NavSection selectedItem,
        DatabaseTask onItemClick,
        Map icons
    ) {
        this.navigator = navigator;
        this.showGuide = showGuide;
        this.showSettings = showSettings;
        this.showRadio = showRadio;
        this.hiddenRoutes = hiddenRoutes;
        this.selectedItem = selectedItem;
        this.onItemClick = onItemClick;
        this.icons = icons;
    }

    @Override
    public final Object invoke(Object scopeArg, Object drawerScopeArg, Object composerArg, Object changedArg) {
        FlagHolder scope = (FlagHolder) scopeArg;
        DrawerScope drawerScope = (DrawerScope) drawerScopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // Bits under mask 6 carry what the caller knows about scope. When both are 0 the composer
        // is asked, using changedInstance if bit 8 is set, and 4 (changed) or 2 (same) is ORed in.
        // Example: changed 0 with an unchanged scope gives dirty 2.
        int dirty = (changed & 6) == 0
                ? changed | (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2)
                : changed;
        // The second argument is false only when dirty masked with 0x83 equals 130 (0x82). For
        // example, changed 0x80 with an unchanged scope gives dirty 0x82, and the else branch may
        // then skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.app.ui.AppShell.<anonymous> (AppShell.kt:146)");
            }

            FillModifier fillHeight = SizeModifiers.FillHeight;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Background> (Theme.kt:30)");
            }
            long background = ((ColorPalette) composer.consume(ColorsLocal.colors)).background;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            UiModifier backgroundModifier = EmptyValues.background(fillHeight, background, ContextKeys.RECTANGLE);
            RoundedShape cornerRadius = ShapeDefaults.cornerRadius;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-DrawerPadding> (Theme.kt:80)");
            }
            LocalKey largeDimens = ColorsLocal.largeDimens;
            // True selects 12 of drawer padding, false selects 4; the same local also picks
            // itemGap below.
            float drawerPadding = ((Boolean) composer.consume(largeDimens)).booleanValue() ? 12.0F : 4.0F;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            UiModifier padded = PaddingModifiers.padding(backgroundModifier, drawerPadding);
            DrawerNavigator navigator = this.navigator;
            boolean navigatorChanged = composer.changedInstance(navigator);
            // rememberedValue hands out slots in call order, so this read, the item handler read
            // and the click lambda read must keep their order on every pass; EMPTY marks a slot
            // that was never filled.
            Object navigatorHandler = composer.rememberedValue();
            ByteValue empty = RememberSentinel.EMPTY;
            if (navigatorChanged || navigatorHandler == empty) {
                navigatorHandler = new NavigatorPointerHandler(navigator, (byte) 0);
                composer.updateRememberedValue(navigatorHandler);
            }
            UiModifier withPointer = PointerInputModifiers.pointerInput(padded, navigator, (PointerInputEventHandler) navigatorHandler);
            boolean tv = ShapeDefaults.isTv(composer);
            UiModifier companion = ModifierCompanion.INSTANCE;
            UiModifier scrollModifier;
            // Outside TV mode the drawer column scrolls.
            if (tv) {
                // An empty group under its own key keeps the slot layout apart from the scrolling
                // branch when TV mode flips.
                composer.startReplaceGroup(1596269731);
                composer.end(false);
                scrollModifier = companion;
            } else {
                composer.startReplaceGroup(1596270496);
                // The scroll state is remembered inside this group, so it lasts only while TV mode
                // stays off.
                scrollModifier = ScrollModifiers.verticalScroll(companion, ScrollModifiers.rememberScrollState(composer), true);
                composer.end(false);
            }
            UiModifier columnModifier = ModifierBlocks.withBlock(withPointer.then(scrollModifier), new ModifierBlockLambda((byte) 14));
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-DrawerItemGap> (Theme.kt:83)");
            }
            // Gap between items: 8 with large dimensions, 2 otherwise.
            float itemGap = ((Boolean) composer.consume(largeDimens)).booleanValue() ? 8.0F : 2.0F;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            // Column children are spaced by itemGap and aligned to START.
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    new SpacedArrangement(itemGap, false, new AlignmentLambda((byte) 28)), ByteValue.START, composer, 0);
            int keyHash = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
            LocalValuesMap localMap = composer.getCurrentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            // Reuses the existing layout node on recomposition and creates one only while
            // inserting; the measure policy, locals, key hash and modifier below are then written
            // onto that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }

            RuntimeHelpers.setProperty(ByteValue.SET_MEASURE_POLICY, composer, measurePolicy);
            RuntimeHelpers.setProperty(ByteValue.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            RuntimeHelpers.setProperty(ByteValue.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            RuntimeHelpers.updateKeyHash(composer);
            RuntimeHelpers.setProperty(ByteValue.SET_MODIFIER, composer, materialized);
            // Wraps every item and is closed after the loop by endGroups, together with the column
            // node.
            composer.startReplaceGroup(-1639136027);

            // Only sections that are enabled and not hidden get a drawer item.
            EnumEntryList entries = NavSection.ENTRIES;
            // The three flag filters run in sequence, and each drops at most the one constant it
            // tests. Example: showGuide true, showSettings false and showRadio false keep every
            // entry except SETTINGS and RADIO.
            ArrayList withGuide = new ArrayList<>();
            for (Object entry : entries) {
                if ((NavSection) entry == NavSection.GUIDE && !this.showGuide) {
                    continue;
                }
                withGuide.add(entry);
            }

            ArrayList withSettings = new ArrayList<>();
            for (Object entry : withGuide) {
                if ((NavSection) entry == NavSection.SETTINGS && !this.showSettings) {
                    continue;
                }
                withSettings.add(entry);
            }

            ArrayList withRadio = new ArrayList<>();
            for (Object entry : withSettings) {
                if ((NavSection) entry == NavSection.RADIO && !this.showRadio) {
                    continue;
                }
                withRadio.add(entry);
            }

            ArrayList visible = new ArrayList<>();
            for (Object entry : withRadio) {
                NavSection section = (NavSection) entry;
                // A section with a null route is always kept; otherwise it is dropped when
                // hiddenRoutes contains its route, so hiding works by route and not by section.
                if (section.route() != null && CollectionUtils.contains((Iterable) this.hiddenRoutes, section.route())) {
                    continue;
                }
                visible.add(entry);
            }

            for (NavSection section : (ArrayList<NavSection>) visible) {
                // Each item runs in a group keyed by its section object, so an item's slots follow
                // the section when earlier sections appear or disappear.
                composer.startGroup(-995907120, 0, section, null);
                boolean itemTv = ShapeDefaults.isTv(composer);
                boolean selected = section == this.selectedItem;
                // Outside TV mode each item gets 36 of vertical padding; on TV it uses the bare
                // modifier.
                UiModifier itemModifier = itemTv ? companion : SizeModifiers.paddingVertical(companion, 36.0F);
                // The item handler is rebuilt when TV mode, the navigator instance, onItemClick or
                // the section ordinal changes. The non-short-circuit | makes every changed call
                // run, so each one consumes its slot.
                boolean handlerInputsChanged = composer.changed(itemTv) | composer.changedInstance(navigator);
                DatabaseTask onItemClick = this.onItemClick;
                boolean clickChanged = handlerInputsChanged | composer.changed(onItemClick);
                boolean handlerChanged = composer.changed(section.ordinal()) | clickChanged;
                Object itemHandler = composer.rememberedValue();
                if (handlerChanged || itemHandler == empty) {
                    itemHandler = new ItemPointerHandler(itemTv, navigator, onItemClick, section);
                    composer.updateRememberedValue(itemHandler);
                }

                PointerInputEventHandler handler = (PointerInputEventHandler) itemHandler;
                UiModifier itemWithPointer = itemModifier.then(new PointerInputKeysElement(section, navigator, handler, 4));
                // Locale.ROOT keeps the tag the same in any device language; SETTINGS gives
                // drawer_settings.
                String sectionName = section.name().toLowerCase(Locale.ROOT);
                UiModifier taggedModifier = EmptyValues.focusHandle(
                        DatabaseTransactions.testTag(itemWithPointer, "drawer_".concat(sectionName)),
                        (FocusHandle) MapPlusKt.getValue(this.icons, section));
                // The click lambda has its own remembered slot and is rebuilt only when
                // onItemClick or the section ordinal changes.
                boolean onClickChanged = composer.changed(onItemClick) | composer.changed(section.ordinal());
                Object onClick = composer.rememberedValue();
                if (onClickChanged || onClick == empty) {
                    onClick = new ItemClickLambda(onItemClick, section, (byte) 5);
                    composer.updateRememberedValue(onClick);
                }

                // selected holds for at most the one section equal to selectedItem. The flags pass
                // the scope's change bits (dirty & 0xe) with 0xc00 set, and the two remembered
                // lambdas get the section with different case bytes.
                ComposableLambdas.drawerItem(scope, selected, (Refresher) onClick,
                        ComposableLambdas.rememberLambda(40701155, new SectionLambda(section, (byte) 1), composer),
                        taggedModifier, false, null, null, null, null, null,
                        ComposableLambdas.rememberLambda(-1509218487, new SectionLambda(section, (byte) 0), composer),
                        composer, dirty & 0xe | 0xc00);
                composer.end(false);
            }

            // The trace opened at the top of the body is ended only when endGroups returns true.
            if (ComposeIntrinsics.endGroups(composer, false, true)) {
                ComposerTrace.traceEventEnd();
            }
        }
        else {
            // On a skipped pass the composer keeps the previous drawer content.
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
