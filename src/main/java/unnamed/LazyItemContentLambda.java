/*
 * Renders one element of a lazy list or grid inside a Compose-style composer, and the byte kind
 * chooses among five renderings: home poster cards, my-list cards for movie or series entries, a
 * selectable profile grid cell, option rows keyed by a code, and option rows with an optional
 * description. C takes the scope, the element index, the composer and a changed mask, builds a
 * dirty mask, and then either emits the element or calls V on the composer. Click lambdas are
 * cached through the composer and rebuilt only when their inputs change. The three constructors
 * fill the same five slots with differently typed values, and each kind reads those slots under
 * its own casts.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;

/** Layout lambda shared by UI callsites. */
public final class LazyItemContentLambda implements mg2 {
    /**
     * Chooses the branch in C: 0, 1, 2 and 3 have their own cases, and any other value falls to
     * the default option-row case. The first constructor always stores 0.
     */
    public final byte kind;
    /**
     * C reads this list by index. Kind 0 expects ItemInfo, kind 1 ListEntry, kind 2 ProfileItem
     * (read through a cast to c23), kind 3 SelectableOption and the default case OptionItem. An
     * element of the wrong type fails at its cast with a ClassCastException.
     */
    public final List items;
    /**
     * Kinds 0 and 1 cast this to wf2 and call b with a key string to get each card's modifier.
     * Kinds 3 and default use it as the wf2 select callback, and kind 2 casts it to cg3.
     */
    public final gg2 handler;
    /**
     * Primary click handler in kinds 0 and 1. In kind 2 it is a pw4 whose value is a
     * SelectionSnapshot, in kind 3 a SelectionState, and in the default case an OptionPickerUi.
     */
    public final Object primary;
    /**
     * A wf2 secondary handler in kinds 0 and 1. In kind 2 it is the pe6 whose o flag records that
     * focus was handed out, and in kinds 3 and default it is the oc2 attached to the selected row.
     */
    public final Object secondary;
    /**
     * The String key prefix in kind 0 and the series click handler in kind 1. Kind 2 reads it as
     * the oc2 focus requester, and kinds 3 and default pass it as a pw4 to SelectedStateLambda.
     */
    public final Object tag;

    /**
     * Builds a kind 0 home-card renderer. The wf2 handler lands in the gg2 field and is cast back
     * to wf2 in C, and tag becomes the prefix of each card's key string.
     */
    public LazyItemContentLambda(List items, wf2 handler, String tag, wf2 primary, wf2 secondary) {
        kind = 0;
        this.items = items;
        this.handler = handler;
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Each case unboxes index and changed from Number, builds a dirty mask from changed, and emits
     * content only when composer.S accepts that mask. Every case returns kotlinUnit except one
     * unknown-entry path in kind 1. Items are fetched by index, so an index outside items throws
     * from get.
     */
    @Override
    public final Object C(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        np4 baseModifier = kp4.b;
        m88 kotlinUnit = m88.a;
        Object tag = this.tag;
        Object secondary = this.secondary;
        Object primary = this.primary;
        List items = this.items;
        // Only kinds 3 and default use this; it is the same 4 that kinds 0 to 2 write as a literal
        // when the scope reports a change.
        int changedBit = 4;
        gg2 handler = this.handler;
        // Values from composer.P() are compared against this sentinel, and a match forces a new
        // lambda to be built even when no input changed.
        yg6 empty = my0.a;
        switch (kind) {
            case 0:
                {
                    ar3 scope = (ar3) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    yh2 composer = (yh2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    wf2 onSecondary = (wf2) secondary;
                    wf2 onPrimary = (wf2) primary;
                    int dirty;
                    // The low bits of changed are filled in only when the caller left them zero.
                    // Example: changed = 0 with f(scope) true and d(index) false gives 0 | 4 = 4,
                    // then 4 | 16 = 20. When (changed & 6) is already non-zero, the caller's bits
                    // are kept unchanged.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(scope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    // The second argument is false only when bits 2, 16 and 128 are set and bit 1
                    // is clear, since 0x93 is 147 and 146 is 147 minus 1. Example: dirty = 146
                    // gives false, while dirty = 20 gives 20 & 147 = 16, which is not 146, so it
                    // is true.
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        if (ry0.c()) {
                            ry0.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                        }
                        ItemInfo itemInfo = (ItemInfo) items.get(index);
                        composer.a0(-1088746572);
                        SyncKeyHolder syncKeyHolder = ImageUrls.holder;
                        String image = ImageUrls.resolve(itemInfo.imagePath);
                        String title = itemInfo.title;
                        String description = itemInfo.description;
                        String fallbackImage = ImageUrls.resolve(itemInfo.imagePath);
                        wf2 modifierForKey = (wf2) handler;
                        String prefix = (String) tag;
                        long id = itemInfo.id;
                        // Builds the key as prefix, a colon, then the id. Example: tag "home" and
                        // id 42 give "home:42", which handler.b turns into the card modifier.
                        np4 cardModifier = (np4) modifierForKey.b(new StringBuilder(prefix).append(":").append(id).toString());
                        // The single | calls composer.f for both values on every pass, even when
                        // the first already reports a change, so the number of f calls never
                        // depends on which input changed.
                        boolean clickChanged = composer.f(onPrimary) | composer.f(itemInfo);
                        Object rememberedClick = composer.P();
                        // Reuses the value from composer.P() unless an input changed or the slot
                        // still holds the empty sentinel. In either of those cases it builds a new
                        // lambda and hands it to j0.
                        if (clickChanged || rememberedClick == empty) {
                            // Byte 0 and byte 1 tell apart the two ItemCardLambda instances built
                            // from the same item. The secondary one gets byte 1 below.
                            rememberedClick = new ItemCardLambda(onPrimary, itemInfo, (byte) 0);
                            composer.j0(rememberedClick);
                        }
                        uf2 onClick = (uf2) rememberedClick;
                        boolean secondaryChanged = composer.f(onSecondary) | composer.f(itemInfo);
                        Object rememberedSecondary = composer.P();
                        if (secondaryChanged || rememberedSecondary == empty) {
                            rememberedSecondary = new ItemCardLambda(onSecondary, itemInfo, (byte) 1);
                            composer.j0(rememberedSecondary);
                        }
                        // Image and fallbackImage are both resolved from the same imagePath, so
                        // the card receives two equal URLs.
                        ObfuscatedStateHelpers.HomePosterCard(image, title, description, fallbackImage, null, onClick, cardModifier, (uf2) rememberedSecondary, composer, 24576);
                        // Pairs with the a0 call made right after the item was read.
                        composer.p(false);
                        if (ry0.c()) {
                            ry0.d();
                        }
                    } else {
                        composer.V();
                    }
                    return kotlinUnit;
                }
            case 1:
                {
                    ar3 scope = (ar3) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    yh2 composer = (yh2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Kind 1 uses all four slots as callbacks: tag for series clicks, primary for
                    // movie clicks, handler for card modifiers and secondary for the secondary
                    // action.
                    wf2 onSeriesClick = (wf2) tag;
                    wf2 onMovieClick = (wf2) primary;
                    wf2 modifierForKey = (wf2) handler;
                    wf2 onSecondary = (wf2) secondary;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(scope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        if (ry0.c()) {
                            ry0.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                        }
                        ListEntry listEntry = (ListEntry) items.get(index);
                        composer.a0(-935825517);
                        // Dispatches on the entry subtype. ItemEntry gets a movie card,
                        // SeriesEntry gets a series card, and anything else takes the early return
                        // below. Each card branch opens its own a0 group inside the outer one.
                        if (listEntry instanceof ItemEntry) {
                            composer.a0(-935793092);
                            SyncKeyHolder syncKeyHolder = ImageUrls.holder;
                            ItemEntry itemEntry = (ItemEntry) listEntry;
                            ItemInfo itemInfo = itemEntry.item;
                            String imagePath = itemInfo.imagePath;
                            String image = ImageUrls.resolve(imagePath);
                            String title = itemInfo.title;
                            String description = itemInfo.description;
                            String fallbackImage = ImageUrls.resolve(imagePath);
                            // Example: item id 42 gives the key "mylist:m:42".
                            np4 cardModifier = (np4) modifierForKey.b("mylist:m:" + itemInfo.id);
                            // The change check uses the wrapping listEntry, not the inner
                            // itemEntry, so the cached lambdas are rebuilt whenever a different
                            // entry object arrives at this slot.
                            boolean clickChanged = composer.f(onMovieClick) | composer.f(listEntry);
                            Object rememberedClick = composer.P();
                            if (clickChanged || rememberedClick == empty) {
                                rememberedClick = new MovieEntryLambda(onMovieClick, itemEntry, (byte) 0);
                                composer.j0(rememberedClick);
                            }
                            uf2 onClick = (uf2) rememberedClick;
                            boolean secondaryChanged = composer.f(onSecondary) | composer.f(listEntry);
                            Object rememberedSecondary = composer.P();
                            if (secondaryChanged || rememberedSecondary == empty) {
                                rememberedSecondary = new MovieEntryLambda(onSecondary, itemEntry, (byte) 1);
                                composer.j0(rememberedSecondary);
                            }
                            ObfuscatedStateHelpers.HomePosterCard(image, title, description, fallbackImage, null, onClick, cardModifier, (uf2) rememberedSecondary, composer, 24576);
                            composer.p(false);
                        } else {
                            // For an entry of any other subtype it opens and closes an empty
                            // group, calls ErrorReporter.reportIssue, and returns null instead of
                            // kotlinUnit.
                            if (!(listEntry instanceof SeriesEntry)) {
                                composer.a0(-30187920);
                                composer.p(false);
                                ErrorReporter.reportIssue();
                                return null;
                            }
                            composer.a0(-935218724);
                            SyncKeyHolder syncKeyHolder = ImageUrls.holder;
                            SeriesEntry seriesEntry = (SeriesEntry) listEntry;
                            SeriesItem seriesItem = seriesEntry.series;
                            String imagePath = seriesItem.imagePath;
                            String image = ImageUrls.resolve(imagePath);
                            String title = seriesItem.title;
                            String description = seriesItem.description;
                            String fallbackImage = ImageUrls.resolve(imagePath);
                            // The "s" segment keeps a series key apart from a movie key with the
                            // same id. Example: series 42 gives "mylist:s:42", while movie 42
                            // gives "mylist:m:42".
                            np4 cardModifier = (np4) modifierForKey.b("mylist:s:" + seriesItem.id);
                            boolean clickChanged = composer.f(onSeriesClick) | composer.f(listEntry);
                            Object rememberedClick = composer.P();
                            if (clickChanged || rememberedClick == empty) {
                                rememberedClick = new SeriesEntryLambda(onSeriesClick, seriesEntry, (byte) 0);
                                composer.j0(rememberedClick);
                            }
                            uf2 onClick = (uf2) rememberedClick;
                            boolean secondaryChanged = composer.f(onSecondary) | composer.f(listEntry);
                            Object rememberedSecondary = composer.P();
                            if (secondaryChanged || rememberedSecondary == empty) {
                                rememberedSecondary = new SeriesEntryLambda(onSecondary, seriesEntry, (byte) 1);
                                composer.j0(rememberedSecondary);
                            }
                            ObfuscatedStateHelpers.HomePosterCard(image, title, description, fallbackImage, null, onClick, cardModifier, (uf2) rememberedSecondary, composer, 24576);
                            composer.p(false);
                        }
                        // Closes the outer group opened right after the entry was read. Both card
                        // branches have already closed their inner group.
                        composer.p(false);
                        if (ry0.c()) {
                            ry0.d();
                        }
                    } else {
                        composer.V();
                    }
                    return kotlinUnit;
                }
            case 2:
                {
                    eq3 gridScope = (eq3) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    yh2 composer = (yh2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // In the grid case the handler is a cg3, and both the click and the secondary
                    // lambda wrap it.
                    cg3 onProfile = (cg3) handler;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.f(gridScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        if (ry0.c()) {
                            ry0.e("androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                        }
                        // The list is cast to c23 before indexing, so kind 2 requires items to be
                        // that type.
                        ProfileItem profileItem = (ProfileItem) ((c23) items).get(index);
                        composer.a0(-1348676425);
                        long id = profileItem.id;
                        // The selection is read from the pw4 on every pass, so each cell
                        // recomputes whether it is selected from the current snapshot.
                        Long selectedId = ((SelectionSnapshot) ((pw4) primary).getValue()).selectedId;
                        // Example: id 7 with selectedId 7 gives true. A null selectedId gives
                        // false for every cell, so no cell is highlighted.
                        boolean selected = selectedId != null && id == selectedId.longValue();
                        boolean clickChanged = composer.f(onProfile) | composer.f(profileItem);
                        Object rememberedClick = composer.P();
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new ProfileItemLambda(onProfile, profileItem, (byte) 0);
                            composer.j0(rememberedClick);
                        }
                        uf2 onClick = (uf2) rememberedClick;
                        // Both cached lambdas wrap the same onProfile with the same profile item.
                        // Only the byte, 0 or 1, distinguishes them.
                        boolean secondaryChanged = composer.f(onProfile) | composer.f(profileItem);
                        Object rememberedSecondary = composer.P();
                        if (secondaryChanged || rememberedSecondary == empty) {
                            rememberedSecondary = new ProfileItemLambda(onProfile, profileItem, (byte) 1);
                            composer.j0(rememberedSecondary);
                        }
                        uf2 onSecondary = (uf2) rememberedSecondary;
                        pe6 focusApplied = (pe6) secondary;
                        oc2 focusRequester = (oc2) tag;
                        // Only the first rendered cell takes the focus requester
                        if (!focusApplied.o) {
                            // The flag lives in the pe6 object held by this renderer, so it
                            // persists across cells and calls. No code here sets it back to false,
                            // so after the first cell, later cells receive the plain baseModifier.
                            focusApplied.o = true;
                            baseModifier = bd.n(baseModifier, focusRequester);
                        }
                        AppBar.renderCell(profileItem, selected, onClick, onSecondary, baseModifier, composer, 0);
                        composer.p(false);
                        if (ry0.c()) {
                            ry0.d();
                        }
                    } else {
                        composer.V();
                    }
                    return kotlinUnit;
                }
            case 3:
                {
                    ar3 scope = (ar3) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    yh2 composer = (yh2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    wf2 onSelect = (wf2) handler;
                    int dirty;
                    if ((changed & 6) == 0) {
                        // Same rule as the other kinds, written with the inverted test and
                        // changedBit. The result is 4 when the scope reports a change and 2 when
                        // it does not.
                        dirty = changed | (!composer.f(scope) ? 2 : changedBit);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        if (ry0.c()) {
                            ry0.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                        }
                        SelectableOption selectableOption = (SelectableOption) items.get(index);
                        composer.a0(176651647);
                        boolean selected = ObfuscatedStateHelpers.areEqual(selectableOption.code, ((SelectionState) primary).selectedCode);
                        x70 verticalAlignment = yg6.z;
                        pu arrangement = new pu(12.0F, true, new b8((byte) 27));
                        // The oc2 in secondary is attached only to the selected row, so at most
                        // the current choice carries it.
                        np4 rowModifier = tb7.d(baseModifier, 1.0F).e(selected ? bd.n(baseModifier, (oc2) secondary) : baseModifier);
                        // The option is checked with composer.h here, where the card cases use
                        // composer.f for their item.
                        boolean clickChanged = composer.f(onSelect) | composer.h(selectableOption);
                        Object rememberedClick = composer.P();
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new ClickLambda(onSelect, selectableOption, (byte) 18);
                            composer.j0(rememberedClick);
                        }
                        uf2 onClick = (uf2) rememberedClick;
                        // This lambda depends only on the selected flag, checked through
                        // composer.g, and on the pw4 in tag. It is rebuilt when selected flips or
                        // when the slot is still empty.
                        boolean selectedChanged = composer.g(selected);
                        Object rememberedSelected = composer.P();
                        if (selectedChanged || rememberedSelected == empty) {
                            rememberedSelected = new SelectedStateLambda(selected, (pw4) tag, (byte) 0);
                            composer.j0(rememberedSelected);
                        }
                        // The chain passes rowModifier with the click and selected lambdas to
                        // tk0.q, adds the "lang_selected" tag only to the selected row, and then
                        // calls tk0.z with 0.0F, 6.0F and 1.
                        np4 paddedModifier = tk0.z(tk0.q(rowModifier, onClick, (uf2) rememberedSelected, false, null, composer, 0, 28)
                                .e(selected ? jm6.N(baseModifier, "lang_selected") : baseModifier), 0.0F, 6.0F, 1);
                        uo6 measurePolicy = to6.a(arrangement, verticalAlignment, composer, 54);
                        // The key hash is taken from tk0.t(composer) before d0 starts the node, so
                        // it reflects the composer position of this row.
                        int keyHash = Long.hashCode(tk0.t(composer));
                        ui5 localMap = composer.l();
                        np4 materializedModifier = oc1.S(composer, paddedModifier);
                        gy0.c.getClass();
                        composer.d0();
                        // When composer.S is true the node is created through k with ap3.h0;
                        // otherwise m0 runs. The setters below run the same way on either path.
                        if (composer.S) {
                            composer.k(ap3.h0);
                        } else {
                            composer.m0();
                        }
                        // Node setters run in a fixed sequence: measure policy, local map, key
                        // hash, then yb6.t, and the modifier last.
                        yb6.u(yg6.F, composer, measurePolicy);
                        yb6.u(yg6.E, composer, localMap);
                        Integer boxedHash = keyHash;
                        yb6.u(yg6.G, composer, boxedHash);
                        yb6.t(composer);
                        yb6.u(yg6.D, composer, materializedModifier);
                        // The indicator is emitted before the label, inside the same node, and
                        // receives the same selected flag.
                        ResourceKeys.indicator(selected, null, false, null, composer, 48);
                        String code = selectableOption.code;
                        String label;
                        // Label choice: a null code and the code "off" each read a string resource
                        // through e95.o, and any other code uses the option's own label. Example:
                        // code "en" shows selectableOption.label.
                        if (code == null) {
                            label = e95.o(composer, 1784677579, 2131690115, composer, false);
                        } else if (code.equals("off")) {
                            label = e95.o(composer, 1784680615, 2131690225, composer, false);
                        } else {
                            // The empty a0 and p pair gives this branch a group just as the two
                            // e95.o branches have.
                            composer.a0(1784683431);
                            composer.p(false);
                            label = selectableOption.label;
                        }
                        if (ry0.c()) {
                            ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                        }
                        // Typography comes from the composition local v68.a, and the label uses
                        // its j style.
                        u68 typography = (u68) composer.j(v68.a);
                        if (ry0.c()) {
                            ry0.d();
                        }
                        cx7.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.j, composer, 0, 0, 65534);
                        // Whether the trace section closes depends on what e95.C returns for this
                        // composer.
                        if (e95.C(composer, true, false)) {
                            ry0.d();
                        }
                    } else {
                        composer.V();
                    }
                    return kotlinUnit;
                }
            default:
                {
                    ar3 scope = (ar3) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    yh2 composer = (yh2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    wf2 onSelect = (wf2) handler;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (!composer.f(scope) ? 2 : changedBit);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        if (ry0.c()) {
                            ry0.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                        }
                        OptionItem optionItem = (OptionItem) items.get(index);
                        composer.a0(1254106906);
                        // Default-case selection compares the option id with
                        // OptionPickerUi.selectedId.
                        boolean selected = ObfuscatedStateHelpers.areEqual(optionItem.id, ((OptionPickerUi) primary).selectedId);
                        x70 verticalAlignment = yg6.z;
                        pu arrangement = new pu(12.0F, true, new b8((byte) 27));
                        np4 rowModifier = tb7.d(baseModifier, 1.0F).e(selected ? bd.n(baseModifier, (oc2) secondary) : baseModifier);
                        boolean clickChanged = composer.f(onSelect) | composer.h(optionItem);
                        Object rememberedClick = composer.P();
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new ClickLambda(onSelect, optionItem, (byte) 19);
                            composer.j0(rememberedClick);
                        }
                        uf2 onClick = (uf2) rememberedClick;
                        boolean selectedChanged = composer.g(selected);
                        Object rememberedSelected = composer.P();
                        if (selectedChanged || rememberedSelected == empty) {
                            // Byte 1 separates this SelectedStateLambda from the byte 0 one built
                            // in kind 3.
                            rememberedSelected = new SelectedStateLambda(selected, (pw4) tag, (byte) 1);
                            composer.j0(rememberedSelected);
                        }
                        np4 paddedModifier = tk0.z(tk0.q(rowModifier, onClick, (uf2) rememberedSelected, false, null, composer, 0, 28)
                                .e(selected ? jm6.N(baseModifier, "option_selected") : baseModifier), 0.0F, 6.0F, 1);
                        uo6 measurePolicy = to6.a(arrangement, verticalAlignment, composer, 54);
                        int keyHash = Long.hashCode(tk0.t(composer));
                        ui5 localMap = composer.l();
                        np4 materializedModifier = oc1.S(composer, paddedModifier);
                        gy0.c.getClass();
                        composer.d0();
                        // The node constructor and setter keys are held in locals so that the
                        // nested column for a described option reuses them.
                        boolean inserting = composer.S;
                        pz0 nodeConstructor = ap3.h0;
                        if (inserting) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.m0();
                        }
                        vs setMeasurePolicy = yg6.F;
                        yb6.u(setMeasurePolicy, composer, measurePolicy);
                        vs setLocalMap = yg6.E;
                        yb6.u(setLocalMap, composer, localMap);
                        Integer boxedHash = keyHash;
                        vs setKeyHash = yg6.G;
                        yb6.u(setKeyHash, composer, boxedHash);
                        yb6.t(composer);
                        vs setModifier = yg6.D;
                        yb6.u(setModifier, composer, materializedModifier);
                        ResourceKeys.indicator(selected, null, false, null, composer, 48);
                        // Without a description the row holds one text. With a description it
                        // holds a nested column with the label above it.
                        if (optionItem.description == null) {
                            composer.a0(-1625574759);
                            String label = optionItem.label;
                            if (ry0.c()) {
                                ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                            }
                            u68 typography = (u68) composer.j(v68.a);
                            if (ry0.c()) {
                                ry0.d();
                            }
                            cx7.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.j, composer, 0, 0, 65534);
                            composer.p(false);
                        } else {
                            composer.a0(-1625440529);
                            // The column spaces its children by 2.0F and aligns them with yg6.A.
                            // Its node is started with the same d0, k or m0 sequence as the row.
                            fv0 columnPolicy = dv0.a(new pu(2.0F, true, new b8((byte) 27)), yg6.A, composer, 6);
                            int columnKeyHash = Long.hashCode(tk0.t(composer));
                            ui5 columnLocalMap = composer.l();
                            np4 columnModifier = oc1.S(composer, baseModifier);
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeConstructor);
                            } else {
                                composer.m0();
                            }
                            yb6.u(setMeasurePolicy, composer, columnPolicy);
                            yb6.u(setLocalMap, composer, columnLocalMap);
                            // Here the key hash goes through e95.z with setKeyHash, where the row
                            // used yb6.u and then yb6.t directly.
                            e95.z(columnKeyHash, composer, setKeyHash, composer);
                            yb6.u(setModifier, composer, columnModifier);
                            String label = optionItem.label;
                            if (ry0.c()) {
                                ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                            }
                            // The same composition local is read twice, once for the label style j
                            // and once for the description style l.
                            iu1 localTypography = v68.a;
                            u68 typography = (u68) composer.j(localTypography);
                            if (ry0.c()) {
                                ry0.d();
                            }
                            cx7.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.j, composer, 0, 0, 65534);
                            String description = optionItem.description;
                            if (ry0.c()) {
                                ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                            }
                            u68 descriptionTypography = (u68) composer.j(localTypography);
                            if (ry0.c()) {
                                ry0.d();
                            }
                            vx7 descriptionStyle = descriptionTypography.l;
                            if (ry0.c()) {
                                ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                            }
                            // The description text is tinted with onSurfaceVariant from the
                            // palette in ColorsLocal.local. The label keeps the default color of
                            // 0L.
                            long onSurfaceVariant = ((ColorPalette) composer.j(ColorsLocal.local)).onSurfaceVariant;
                            if (ry0.c()) {
                                ry0.d();
                            }
                            cx7.b(description, null, onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
                            // p(true) closes the nested column, and p(false) then closes the a0
                            // group opened for the described-option branch.
                            composer.p(true);
                            composer.p(false);
                        }
                        if (e95.C(composer, true, false)) {
                            ry0.d();
                        }
                    } else {
                        composer.V();
                    }
                    return kotlinUnit;
                }
        }
    }

    /**
     * General constructor that stores every slot as given. Kinds 1 and 2 rely on it because their
     * slots hold values other than the wf2 and String that the first constructor accepts.
     */
    public LazyItemContentLambda(List list, gg2 handler, Object primary, Object secondary, Object tag, byte kind) {
        this.kind = kind;
        items = list;
        this.handler = handler;
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
    }

    /**
     * Places focusRequester in secondary, onSelect in handler and state in tag. This matches the
     * casts read by kind 3 and the default case.
     */
    public LazyItemContentLambda(List list, Object primary, oc2 focusRequester, wf2 onSelect, pw4 state, byte kind) {
        this.kind = kind;
        items = list;
        this.primary = primary;
        secondary = focusRequester;
        handler = onSelect;
        tag = state;
    }
}
