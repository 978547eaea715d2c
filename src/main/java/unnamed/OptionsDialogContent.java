/*
 * Builds the body of a confirm-or-cancel dialog inside a composition: it reads four captured
 * values, remembers a confirm and a dismiss action across recompositions, and passes both with
 * their labels to DialogHost.showDialog. The Function2 entry point adapts the dialog's (composer,
 * changed) call to content, which holds the whole body.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * The Live screen's refresh dialog content (its options dialog): confirm reloads the playlist's
 * channels (TripleLambda 7), cancel closes it (ValueLambda 9). Moved from ScreenContentLambda's case
 * 9, which constructs this class.
 */
public final class OptionsDialogContent implements Function2<Object, Object, Object> {
    private final Object captured1;
    private final Object captured2;
    private final Object captured3;
    private final Object captured4;

    public OptionsDialogContent(Object captured1, Object captured2, Object captured3, Object captured4) {
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /** As a dialog's content (composer, changed). */
    @Override
    public Object invoke(Object composer, Object changed) {
        // content reads only p2 and p3, so null fills the first slot.
        return content(null, composer, changed);
    }

    public Object content(Object p1, Object p2, Object p3) {
        NodeFactory nodeFactory = NodeApplier.nodeFactory;
        Modifier companion = ModifierCompanion.INSTANCE;
        // rememberedValue returns this sentinel for a slot that holds nothing yet; comparing
        // against it detects the first composition.
        ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
        Unit unit = Unit.INSTANCE;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        {
            // The constructor must receive values of these types in this order, or these casts
            // throw ClassCastException at first composition.
            ValueHolder3 selectedState = (ValueHolder3) captured1;
            ComposableFunction2 onConfirm = (ComposableFunction2) captured2;
            Tint focusRequester = (Tint) captured3;
            ValueHolder3 dialogState = (ValueHolder3) captured4;
            Composer composer = (Composer) p2;
            int intValue = (Integer) p3;
            // When the composer may skip, the body is not rebuilt and skipToGroupEnd keeps the
            // previous output.
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                if (ComposerTrace.isTracing()) {
                    // A trace is opened only when tracing is active, and the endTrace below must
                    // pair with it.
                    ComposerTrace.startTrace("tv.bribevik.feature.live.LiveScreen.<anonymous> (LiveScreen.kt:463)");
                }
                String stringResource = ComposeHelpers.stringResource(2131689736, composer);
                String stringResource2 = ComposeHelpers.stringResource(2131689735, composer);
                // The confirm action captures both selectedState and onConfirm, so it is
                // rebuilt when either one changes. dialogState is not checked here.
                boolean changed = composer.changed(selectedState) | composer.changed(onConfirm);
                // Each rememberedValue call reads the next slot, so the confirm slot must be read
                // before the dismiss slot on every composition; swapping the order would hand each
                // action the other's stored lambda.
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // On first composition changed is false but the slot holds the sentinel, so
                    // the lambda is created and stored. Later it is rebuilt only when
                    // selectedState or onConfirm differ.
                    rememberedValue = new TripleLambda(onConfirm, selectedState, dialogState, (byte) 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 confirmAction = (Function0) rememberedValue;
                ActionItem actionItem = new ActionItem(stringResource2, confirmAction);
                String stringResource3 = ComposeHelpers.stringResource(2131689700, composer);
                // The dismiss action captures only onConfirm, so only that is checked.
                boolean changed2 = composer.changed(onConfirm);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ValueLambda(onConfirm, (byte) 9);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 dismissAction = (Function0) rememberedValue2;
                // The first string is the title, the confirm action goes fourth and the dismiss
                // action fifth. The integer flags pass to DialogHost unchanged.
                DialogHost.showDialog(stringResource, null, null, actionItem, new ActionItem(stringResource3, dismissAction), null, null, focusRequester, composer, 12582960, 100);
                if (ComposerTrace.isTracing()) {
                    ComposerTrace.endTrace();
                }
            } else {
                composer.skipToGroupEnd();
            }
            // Returns Unit whether the body ran or was skipped.
            return unit;
        }
    }
}
