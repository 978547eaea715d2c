/*
 * Builds the per-index content of a lazy list in one of two forms chosen by variant: 0 renders a
 * ContinueCard for a LazyListEntry, and any other value renders a HomePosterCard for a NextUpUi.
 * Each pass derives dirty flags from the scope and index arguments, asks the composer whether to
 * run, and otherwise skips to the group end. When it runs, it fetches the item at the index, gets
 * a ContinueState from keyLookup by a string key, and reuses the stored onContinue and onNext
 * callbacks unless they or the item changed.
 */
package unnamed;

import java.util.List;

public final class LazyItemContent implements ComposeContent {
    public final byte variant;
    /**
     * The list is indexed directly by the index argument, and its element type must match the
     * variant (LazyListEntry for 0, NextUpUi otherwise) or the cast throws.
     */
    public final List<?> items;
    /**
     * Called with a string key; its result is cast to ContinueState.
     */
    public final UnaryFunction keyLookup;
    public final UnaryFunction onContinue;
    public final UnaryFunction onNext;

    public LazyItemContent(List items, UnaryFunction keyLookup, UnaryFunction onContinue, UnaryFunction onNext, byte variant) {
        this.variant = variant;
        this.items = items;
        this.keyLookup = keyLookup;
        this.onContinue = onContinue;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        byte variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0: {
                ComposeScope itemScope = (ComposeScope) lazyItemScope;
                int itemIndex = ((Number) index).intValue();
                GroupComposer groupComposer = (GroupComposer) composer;
                int changedFlags = ((Number) changed).intValue();
                int dirty;
                // When bits 2 and 4 of the incoming flags are both clear, the scope's state is
                // unknown, so the composer is asked and records 4 if the scope changed or 2 if
                // not; otherwise the caller's bits are kept.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (!groupComposer.changed(itemScope) ? 2 : 4);
                } else {
                    dirty = changedFlags;
                }
                // The index uses the same scheme in bits 16 and 32: with incoming flags 0 and an
                // unchanged scope and index, dirty becomes 2 | 16 = 18.
                if ((changedFlags & 48) == 0) {
                    dirty |= groupComposer.changed(itemIndex) ? 32 : 16;
                }
                // The second argument is false only when the masked bits equal 146, that is bits
                // 2, 16 and 128 set and bit 1 clear; dirty 18 masks to 18, so it passes true.
                if (groupComposer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // Fetching by position throws if the index is outside the list.
                    LazyListEntry fxItem = (LazyListEntry) this.items.get(itemIndex);
                    groupComposer.startGroup(1817380506);
                    // The key joins the entry's key and type, so key 7 and type movie give
                    // continue:7:movie.
                    ContinueState continueState = (ContinueState) this.keyLookup.invoke("continue:" + fxItem.key + ":" + fxItem.type);
                    boolean invalidContinue = groupComposer.changed(this.onContinue) | groupComposer.changed(fxItem);
                    Object rememberedContinue = groupComposer.rememberedValue();
                    // A new callback is built and stored when onContinue or the item changed, or
                    // when the stored slot holds the DEFAULT_OP_CODE marker; otherwise the earlier
                    // instance is reused.
                    if (invalidContinue || rememberedContinue == OperationConstants.DEFAULT_OP_CODE) {
                        rememberedContinue = new DeferredInvoker2(this.onContinue, fxItem, (byte) 0);
                        groupComposer.updateRememberedValue(rememberedContinue);
                    }
                    Provider3 onContinue2 = (Provider3) rememberedContinue;
                    boolean invalidNext = groupComposer.changed(this.onNext) | groupComposer.changed(fxItem);
                    Object rememberedNext = groupComposer.rememberedValue();
                    if (invalidNext || rememberedNext == OperationConstants.DEFAULT_OP_CODE) {
                        // onNext follows the same rule and is built with tag 1, where the continue
                        // callback uses tag 0.
                        rememberedNext = new DeferredInvoker2(this.onNext, fxItem, (byte) 1);
                        groupComposer.updateRememberedValue(rememberedNext);
                    }
                    AppCommon.ContinueCard(fxItem, onContinue2, continueState, (Provider3) rememberedNext, groupComposer, 0);
                    groupComposer.endGroup(false);
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeScope itemScope = (ComposeScope) lazyItemScope;
                int itemIndex = ((Number) index).intValue();
                GroupComposer groupComposer = (GroupComposer) composer;
                int changedFlags = ((Number) changed).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (!groupComposer.changed(itemScope) ? 2 : 4);
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= groupComposer.changed(itemIndex) ? 32 : 16;
                }
                if (groupComposer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    NextUpUi item = (NextUpUi) this.items.get(itemIndex);
                    groupComposer.startGroup(-1011787886);
                    EpisodeItem ep = item.episode;
                    String seriesTitle = item.seriesTitle;
                    Integer displayNum = ep.displayNumber;
                    int seriesNum = ep.number;
                    // When displayNumber is missing, the code falls back to fallbackNumber + 1, so
                    // fallbackNumber 4 shows episode 5.
                    int episodeNum = (displayNum == null) ? ep.fallbackNumber + 1 : displayNum.intValue();
                    String label;
                    // Ordinals 0 and 1 format seriesNum and episodeNum into different string
                    // resources inside their own groups, and ordinal 2 reads a resource with no
                    // arguments.
                    switch (item.kind.ordinal()) {
                        case 0: {
                            groupComposer.startGroup(-32628778);
                            label = StringResources.formatString(2131689677, new Object[]{seriesNum, episodeNum}, groupComposer);
                            groupComposer.endGroup(false);
                            break;
                        }
                        case 1: {
                            groupComposer.startGroup(-32622450);
                            label = StringResources.formatString(2131689676, new Object[]{seriesNum, episodeNum}, groupComposer);
                            groupComposer.endGroup(false);
                            break;
                        }
                        case 2: {
                            label = SqlBuilderFactory.stringResource(groupComposer, -32625037, 2131689674, groupComposer, false);
                            break;
                        }
                        default: {
                            groupComposer.startGroup(-32630368);
                            groupComposer.endGroup(false);
                            // An ordinal outside 0 to 2 reports an unknown state and returns null
                            // instead of the unit value.
                            ErrorReporter.reportUnknownState();
                            return null;
                        }
                    }
                    String showTitle = ReleaseTagParser.cleanTitle(seriesTitle);
                    // posterUrl is used when it is non-null; otherwise the episode's fallbackTitle
                    // is passed in its place.
                    String imageUrl = item.posterUrl != null ? item.posterUrl : ep.fallbackTitle;
                    Object[] objArr = {seriesNum, episodeNum};
                    String episodeLabel = StringResources.formatString(2131689675, objArr, groupComposer);
                    String seriesTitleClean = ReleaseTagParser.cleanTitle(seriesTitle);
                    // Next-up items key their state on the episode id, so id 42 gives next:42.
                    ContinueState continueState2 = (ContinueState) this.keyLookup.invoke("next:" + ep.id);
                    // Callbacks are memoized as in variant 0, here as NextActionCallback instances
                    // tagged 0 and 1.
                    boolean invalidContinue = groupComposer.changed(this.onContinue) | groupComposer.changed(item);
                    Object rememberedContinue = groupComposer.rememberedValue();
                    if (invalidContinue || rememberedContinue == OperationConstants.DEFAULT_OP_CODE) {
                        rememberedContinue = new NextActionCallback(this.onContinue, item, (byte) 0);
                        groupComposer.updateRememberedValue(rememberedContinue);
                    }
                    Provider3 onContinue3 = (Provider3) rememberedContinue;
                    boolean invalidNext = groupComposer.changed(this.onNext) | groupComposer.changed(item);
                    Object rememberedNext = groupComposer.rememberedValue();
                    if (invalidNext || rememberedNext == OperationConstants.DEFAULT_OP_CODE) {
                        rememberedNext = new NextActionCallback(this.onNext, item, (byte) 1);
                        groupComposer.updateRememberedValue(rememberedNext);
                    }
                    // The cleaned series title is passed twice: first as the show title, and again
                    // after the episode label.
                    AppCommon.HomePosterCard(showTitle, imageUrl, label, episodeLabel, seriesTitleClean, onContinue3, continueState2, (Provider3) rememberedNext, groupComposer, 0);
                    groupComposer.endGroup(false);
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
