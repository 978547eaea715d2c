/*
 * Item content for lazy lists. It is invoked with a scope, an item index, the composer and change
 * flags, and draws the element at that index of items. Kind 0 treats items as LiveNowItem and
 * draws a live-now card. The card's click callback is built from contentA and its modifier comes
 * from calling contentB with a "live:" key. Any other kind treats items as strings and draws a
 * full-width clickable row with the text and a text button. Callbacks are kept in the composer and
 * rebuilt only when their function or item changes.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposableItemRenderer implements ComposeContent {
    public final byte kind;
    public final List items;
    public final Function1 contentA;
    public final Function1 contentB;

    public ComposableItemRenderer(List list,
                                  Function1 contentA,
                                  Function1 contentB,
                                  byte kind) {
        this.kind = kind;
        this.items = list;
        this.contentA = contentA;
        this.contentB = contentB;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        Function1 contentA = this.contentA;
        // Marker compared by identity with rememberedValue() to tell that nothing has been stored
        // in the slot yet.
        ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
        Function1 contentB = this.contentB;
        switch (kind) {
            case 0:
                ComposeScope scope2 = (ComposeScope) scope;
                int index2 = ((Number) index).intValue();
                Composer composer2 = (Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                // dirty starts from the caller's flags; the composer is asked only about the bits
                // the caller left open.
                int dirty = changedFlags;
                // Mask 6 covers the scope; when both bits are zero the caller did not know, so 4
                // (changed) or 2 (unchanged) is recorded.
                if ((changedFlags & 6) == 0) {
                    dirty |= composer2.changed(scope2) ? 4 : 2;
                }
                // Mask 48 covers the index in the same way: 32 means changed, 16 unchanged.
                if ((changedFlags & 48) == 0) {
                    dirty |= composer2.changedInt(index2) ? 32 : 16;
                }
                // The body runs unless the masked flags equal exactly 146 (128 + 16 + 2), meaning
                // scope and index are known unchanged with bit 1 clear; in that case the previous
                // output is kept.
                if (composer2.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // The index comes from the lazy list, so it must lie within items; get throws
                    // otherwise.
                    LiveNowItem item = (LiveNowItem) items.get(index2);
                    // The remembered values below live inside this keyed group, which endGroup
                    // closes after the card is drawn.
                    composer2.startReplaceGroup(-374456665);
                    // A non-short-circuit | makes both changed() calls run, so the composer
                    // records both the function and the item.
                    boolean changed2 = composer2.changed(contentA) | composer2.changed(item);
                    Object value = composer2.rememberedValue();
                    // The click callback is rebuilt only on first composition or when contentA or
                    // the item changed; otherwise the stored ItemCallback is reused.
                    if (changed2 || value == empty) {
                        value = new ItemCallback(contentA, item, (byte) 7);
                        composer2.updateRememberedValue(value);
                    }
                    // contentB is called on every run with "live:" plus the channel id, for
                    // example id 42 gives "live:42", and its result becomes the card's modifier.
                    ObfuscatedStateHelpers.liveNowCard(item,
                            (Provider3) value,
                            (Modifier2) contentB.invoke("live:" + item.channel.id),
                            composer2, 0);
                    composer2.endGroup(false);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    // Nothing relevant changed, so the composer keeps the previous output for this
                    // group.
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                ComposeScope scope3 = (ComposeScope) scope;
                int index3 = ((Number) index).intValue();
                Composer composer3 = (Composer) composer;
                int changedFlags2 = ((Number) changed).intValue();
                int dirty2 = changedFlags2;
                if ((changedFlags2 & 6) == 0) {
                    dirty2 |= composer3.changed(scope3) ? 4 : 2;
                }
                if ((changedFlags2 & 48) == 0) {
                    dirty2 |= composer3.changedInt(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute(dirty2 & 1, (dirty2 & 147) != 146)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // In this branch items holds strings; each string is the row's text and also
                    // the key for both of its callbacks.
                    String s = (String) items.get(index3);
                    composer3.startReplaceGroup(-307944608);
                    // The row fills the width and is made clickable with the remembered
                    // StringCallback from contentA; padding is chained after the click modifier.
                    Modifier2 fillModifier = SizeModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                    boolean changed3 = composer3.changed(contentA) | composer3.changed(s);
                    Object value2 = composer3.rememberedValue();
                    if (changed3 || value2 == empty) {
                        value2 = new StringCallback(contentA, s, (byte) 2);
                        composer3.updateRememberedValue(value2);
                    }
                    Modifier2 rowModifier =
                            PaddingModifiers.paddingSymmetric(
                                    PaddingModifiers.clickable(
                                            fillModifier,
                                            (Provider3) value2,
                                            null,
                                            false,
                                            null,
                                            composer3, 6, 30),
                                    12.0f,
                                    8.0f);
                    Alignment alignment = ByteValue.ALIGN_START;
                    // A box node is emitted by hand: the node is created or reused, and then its
                    // measure policy, locals, key hash and modifier are written to it.
                    MeasurePolicy policy = LayoutKt.box(Arrangement.DEFAULT, alignment, composer3, 48);
                    int hashCode = Long.hashCode(PaddingModifiers.currentKeyHash(composer3));
                    LocalsMap locals = composer3.currentLocals();
                    Modifier2 materialized = Delay.materialize(composer3, rowModifier);
                    ComposeNodeFactory.INSTANCE.getClass();
                    composer3.startReusableNode();
                    // inserting is true when this slot is composed for the first time, so a node
                    // must be created; on recomposition the existing node is reused.
                    if (composer3.inserting) {
                        composer3.createNode(NodeApplier.FACTORY);
                    } else {
                        composer3.useNode();
                    }
                    RuntimeHelpers.set(ByteValue.SET_MEASURE_POLICY, composer3, policy);
                    RuntimeHelpers.set(ByteValue.SET_LOCALS, composer3, locals);
                    Integer integer = hashCode;
                    RuntimeHelpers.set(ByteValue.SET_HASH, composer3, integer);
                    RuntimeHelpers.commitNode(composer3);
                    RuntimeHelpers.set(ByteValue.SET_MODIFIER, composer3, materialized);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(
                                "androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                    }
                    // The body text style and the on-surface colour are read from composition
                    // locals, so the row follows the current theme.
                    Typography typography = (Typography) composer3.consume(TypographyLocal.LOCAL);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                    TextStyle textStyle = typography.body;
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(
                                "tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
                    }
                    long color = ((ColorPalette) composer3.consume(ColorsLocal.LOCAL)).onSurface;
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                    TextComposables.text(s, new SizeSpec(1.0f, true), color, 0L, null, 0L, null, 0L,
                            2, false, 1, 0, null, textStyle, composer3, 0, 3120, 55288);
                    // The button label comes from a string resource. Its callback is a second
                    // remembered StringCallback built from contentB and the same string.
                    String s2 = RuntimeHelpers.stringResource(2131690014, composer3);
                    boolean changed4 = composer3.changed(contentB) | composer3.changed(s);
                    Object value3 = composer3.rememberedValue();
                    if (changed4 || value3 == empty) {
                        value3 = new StringCallback(contentB, s, (byte) 3);
                        composer3.updateRememberedValue(value3);
                    }
                    TextButtons.textButton(s2, (Provider3) value3,
                            null, false, null, false, composer3, 0, 60);
                    // endNode closes the box node, and the trace event is ended only when it
                    // returns true.
                    if (ComposeEffect.endNode(composer3, true, false)) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    // Skipped rows keep the output from their previous composition.
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
