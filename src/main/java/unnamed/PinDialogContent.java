/*
 * Draws the body of a PIN dialog: a title, an optional message, up to three PIN fields (current,
 * new, confirm), a mismatch warning, an optional error and a row with Save and Cancel buttons. The
 * constructor flags decide which fields appear, and the typed text is kept in three string states
 * that start empty. Save is enabled only when the shown entries meet the length rule and the
 * confirm check passes. Two focus requesters are used: firstFocus goes to the first visible field,
 * and saveFocus goes to the save button, which the last field points at.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PinDialogContent implements lg2 {

    /**
     * When true, the new-PIN field is shown and its length gates save. When false, the new PIN's
     * length is not checked.
     */
    public final boolean showNewPin;

    /**
     * Shows the confirm field inside the new-PIN section, and makes save also need y73.z(new,
     * confirm) to be true.
     */
    public final boolean requireConfirm;

    public final String title;

    public final String message;

    /**
     * Shows the current-PIN field, and makes save also need that entry to be 4 to 8 characters
     * long.
     */
    public final boolean requireCurrent;

    /**
     * Label for the new-PIN field; null falls back to a string resource.
     */
    public final String newPinLabel;

    /**
     * Shown in the warning colour below the fields when not null.
     */
    public final String error;

    public final String saveLabel;

    /**
     * Wrapped in a SaveHandler together with the current and new PIN states, and passed to the
     * save button.
     */
    public final SuspendBlock onSave;

    public final Refresher onCancel;

    public PinDialogContent(boolean showNewPin, boolean requireConfirm, String title, String message, boolean requireCurrent, String newPinLabel, String error, String saveLabel, SuspendBlock onSave, Refresher onCancel) {
        this.showNewPin = showNewPin;
        this.requireConfirm = requireConfirm;
        this.title = title;
        this.message = message;
        this.requireCurrent = requireCurrent;
        this.newPinLabel = newPinLabel;
        this.error = error;
        this.saveLabel = saveLabel;
        this.onSave = onSave;
        this.onCancel = onCancel;
    }

    /**
     * Reads obj as the scope, obj2 as the composer and obj3 as the flags; scope.getClass() fails
     * fast with a NullPointerException on a null scope. Always returns m88.a.
     */
    @Override
    public final Object x(Object obj, Object obj2, Object obj3) {
        SessionFactory scope = (SessionFactory) obj;
        yh2 composer = (yh2) obj2;
        int flags = (Integer) obj3;
        scope.getClass();
        // The whole body runs only when composer.S(...) is true for these flags; otherwise it is
        // skipped.
        boolean shouldRun = composer.S(flags & 1, (flags & 17) != 16);
        m88 unit = m88.a;
        if (shouldRun) {
            if (ComposerTrace.isTraceEnabled()) {
                ComposerTrace.traceEvent("tv.bribevik.core.designsystem.component.PinDialog.<anonymous> (PinDialog.kt:49)");
            }
            // Every remembered value follows one pattern: composer.P() is read, and only when it
            // returns the DEFAULT_OP_CODE object is a new value made, in most cases also passed to
            // composer.j0.
            Object rememberedCurrent = composer.P();
            ByteValue byteValue = OperationConstants.DEFAULT_OP_CODE;
            if (rememberedCurrent == byteValue) {
                rememberedCurrent = StateFactory.mutableStateOf("");
                composer.j0(rememberedCurrent);
            }
            ValueHolder3 currentPin = (ValueHolder3) rememberedCurrent;
            Object rememberedNew = composer.P();
            if (rememberedNew == byteValue) {
                rememberedNew = StateFactory.mutableStateOf("");
                composer.j0(rememberedNew);
            }
            ValueHolder3 newPin = (ValueHolder3) rememberedNew;
            Object rememberedConfirm = composer.P();
            if (rememberedConfirm == byteValue) {
                rememberedConfirm = StateFactory.mutableStateOf("");
                composer.j0(rememberedConfirm);
            }
            ValueHolder3 confirmPin = (ValueHolder3) rememberedConfirm;
            Object rememberedFirstFocus = composer.P();
            if (rememberedFirstFocus == byteValue) {
                rememberedFirstFocus = ComposeIntrinsics.newFocusRequester(composer);
            }
            oc2 firstFocus = (oc2) rememberedFirstFocus;
            Object rememberedSaveFocus = composer.P();
            if (rememberedSaveFocus == byteValue) {
                rememberedSaveFocus = ComposeIntrinsics.newFocusRequester(composer);
            }
            oc2 saveFocus = (oc2) rememberedSaveFocus;
            // SuspendAction2 holds firstFocus and is handed to ScopeFactory.startEffect with m88.a
            // as its last argument.
            Object rememberedEffect = composer.P();
            if (rememberedEffect == byteValue) {
                rememberedEffect = new SuspendAction2(firstFocus, null, (byte) 0);
                composer.j0(rememberedEffect);
            }
            ScopeFactory.startEffect((SuspendBlock) rememberedEffect, composer, unit);
            // Example: new "1234" with confirm "" gives no mismatch warning, because both entries
            // must be non-empty. New "1234" with confirm "1243" shows the warning when y73.z
            // returns false.
            boolean showNewPin = this.showNewPin;
            boolean requireConfirm = this.requireConfirm;
            // Both new PIN entries are filled in but differ
            boolean mismatch = showNewPin && requireConfirm && ((String) newPin.getValue()).length() > 0 && ((String) confirmPin.getValue()).length() > 0
                    && !y73.z((String) newPin.getValue(), (String) confirmPin.getValue());
            boolean newPinValid;
            if (showNewPin) {
                // A PIN has 4 to 8 characters
                int length = ((String) newPin.getValue()).length();
                newPinValid = 4 <= length && length < 9;
            } else {
                // With the new-PIN field hidden, its length never blocks save.
                newPinValid = true;
            }
            // When a confirm field follows, the new-PIN field does not point at saveFocus; the
            // confirm field takes it instead.
            boolean focusSaveFromNew = showNewPin && !requireConfirm;
            // The column scrolls vertically, is drawn on the surface colour and is padded by 20;
            // its children use a SpacedArrangement of 12.
            Modifier2 columnModifier = PaddingModifiers.paddingAll(ScrollModifiers.verticalScroll(EmptyValues.background(SizeModifiers.paddingStart(ModifierCompanion.INSTANCE, 440.0f), ContentColor.getSurface(composer), u76.a), ScrollModifiers.rememberScrollState(composer), true), 20.0f);
            ComposeValue focusBorderRememberFocusBorder = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0f, true, new AlignmentLambda((byte) 27)), ByteValue.START, composer, 6);
            int columnHash = Long.hashCode(PaddingModifiers.currentKey(composer));
            ui5 columnLocals = composer.l();
            Modifier2 columnLayout = LayoutUtils.layoutModifier(composer, columnModifier);
            ComposeNodeFactory composeNodeFactory = ComposeNodeFactory.INSTANCE;
            composeNodeFactory.getClass();
            // Node setup order: composer.d0, then composer.k with NodeApplier.CONSTRUCTOR when
            // composer.S is set (composer.m0 otherwise), then measure policy, local map, hash and
            // modifier through yb6.u. The button row repeats this sequence.
            composer.d0();
            if (composer.S) {
                composer.k(NodeApplier.CONSTRUCTOR);
            } else {
                composer.m0();
            }
            yb6.u(ByteValue.SET_MEASURE_POLICY, composer, focusBorderRememberFocusBorder);
            yb6.u(ByteValue.SET_LOCAL_MAP, composer, columnLocals);
            yb6.u(ByteValue.SET_HASH, composer, Integer.valueOf(columnHash));
            yb6.t(composer);
            yb6.u(ByteValue.SET_MODIFIER, composer, columnLayout);
            vx7 bodyStyle = Visibility.current(composer).body;
            // The title always shows in the body style. The message shows only when it is not
            // null, in label4 style and the on-surface-variant colour.
            TextComposables.Text(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65534);
            String message = this.message;
            if (message != null) {
                // Both branches of each optional section call composer.a0 with their own number
                // and then composer.p(false), so the calls stay paired whichever branch runs.
                composer.a0(888676733);
                vx7 messageStyle = Visibility.current(composer).label4;
                TextComposables.Text(message, null, ContentColor.getOnSurfaceVariant(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65530);
                composer.p(false);
            } else {
                composer.a0(888782877);
                composer.p(false);
            }
            boolean requireCurrent = this.requireCurrent;
            if (requireCurrent) {
                composer.a0(888831516);
                String currentValue = (String) currentPin.getValue();
                Object rememberedCurrentChange = composer.P();
                if (rememberedCurrentChange == byteValue) {
                    // NameChangeBlock kind 11 is given currentPin; the new and confirm fields use
                    // kinds 12 and 13 with their own states.
                    rememberedCurrentChange = new NameChangeBlock(currentPin, (byte) 11);
                    composer.j0(rememberedCurrentChange);
                }
                Function1 onCurrentChange = (Function1) rememberedCurrentChange;
                String currentLabel = yb6.y(2131689559, composer);
                Object rememberedCurrentAction = composer.P();
                if (rememberedCurrentAction == byteValue) {
                    rememberedCurrentAction = new ProviderTask((byte) 24);
                    composer.j0(rememberedCurrentAction);
                }
                // The current-PIN field gets firstFocus, and gets saveFocus only when no new-PIN
                // field follows. Its test tag is pin_current.
                TextFieldLayout.textField(currentValue, onCurrentChange, currentLabel, null, null, true, 8, 0, (Provider3) rememberedCurrentAction, false, firstFocus, !showNewPin ? saveFocus : null, true, "pin_current", composer, 102432816, 3462, 664);
                composer.p(false);
            } else {
                composer.a0(889416765);
                composer.p(false);
            }
            if (showNewPin) {
                composer.a0(889481369);
                String newValue = (String) newPin.getValue();
                Object rememberedNewChange = composer.P();
                if (rememberedNewChange == byteValue) {
                    rememberedNewChange = new NameChangeBlock(newPin, (byte) 12);
                    composer.j0(rememberedNewChange);
                }
                Function1 onNewChange = (Function1) rememberedNewChange;
                String newLabel = this.newPinLabel;
                if (newLabel == null) {
                    newLabel = ComposeIntrinsics.stringResourceOr(composer, 1829813032, 2131689561, composer, false);
                } else {
                    composer.a0(1829812660);
                    composer.p(false);
                }
                Object rememberedNewAction = composer.P();
                if (rememberedNewAction == byteValue) {
                    rememberedNewAction = new ProviderTask((byte) 25);
                    composer.j0(rememberedNewAction);
                }
                Provider3 newAction = (Provider3) rememberedNewAction;
                // The new-PIN field takes firstFocus only when no current-PIN field comes before
                // it, and takes saveFocus only when focusSaveFromNew is true.
                TextFieldLayout.textField(newValue, onNewChange, newLabel, null, null, true, 8, 0, newAction, false, requireCurrent ? null : firstFocus, focusSaveFromNew ? saveFocus : null, true, "pin_new", composer, 102432816, 3456, 664);
                if (requireConfirm) {
                    composer.a0(890109429);
                    String confirmValue = (String) confirmPin.getValue();
                    Object rememberedConfirmChange = composer.P();
                    if (rememberedConfirmChange == byteValue) {
                        rememberedConfirmChange = new NameChangeBlock(confirmPin, (byte) 13);
                        composer.j0(rememberedConfirmChange);
                    }
                    Function1 onConfirmChange = (Function1) rememberedConfirmChange;
                    String confirmLabel = yb6.y(2131689558, composer);
                    Object rememberedConfirmAction = composer.P();
                    if (rememberedConfirmAction == byteValue) {
                        rememberedConfirmAction = new ProviderTask((byte) 26);
                        composer.j0(rememberedConfirmAction);
                    }
                    Provider3 confirmAction = (Provider3) rememberedConfirmAction;
                    // The confirm field never takes firstFocus and always passes saveFocus.
                    TextFieldLayout.textField(confirmValue, onConfirmChange, confirmLabel, null, null, true, 8, 0, confirmAction, false, null, saveFocus, true, "pin_confirm", composer, 102432816, 3504, 1688);
                    composer.p(false);
                } else {
                    composer.a0(890670653);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.a0(890684541);
                composer.p(false);
            }
            // The mismatch warning and the error text both use label4 style in the warning colour.
            // The error comes from the caller and does not depend on the checks here.
            if (mismatch) {
                composer.a0(890735319);
                String mismatchText = yb6.y(2131689560, composer);
                vx7 mismatchStyle = Visibility.current(composer).label4;
                TextComposables.Text(mismatchText, null, ContentColor.getWarning(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, mismatchStyle, composer, 0, 0, 65530);
                composer.p(false);
            } else {
                composer.a0(890939485);
                composer.p(false);
            }
            String error = this.error;
            if (error != null) {
                composer.a0(890991720);
                vx7 errorStyle = Visibility.current(composer).label4;
                TextComposables.Text(error, null, ContentColor.getWarning(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 65530);
                composer.p(false);
            } else {
                composer.a0(891087293);
                composer.p(false);
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The buttons sit in a row spaced 12 apart and aligned to ComposeSlotKey.Top.
            ComposeValue hoverBorderRememberHoverBorder = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0f, true, new AlignmentLambda((byte) 27)), ComposeSlotKey.Top, composer, 6);
            int rowHash = Long.hashCode(PaddingModifiers.currentKey(composer));
            ui5 rowLocals = composer.l();
            Modifier2 rowLayout = LayoutUtils.layoutModifier(composer, modifierCompanion);
            composer.d0();
            if (composer.S) {
                composer.k(NodeApplier.CONSTRUCTOR);
            } else {
                composer.m0();
            }
            yb6.u(ByteValue.SET_MEASURE_POLICY, composer, hoverBorderRememberHoverBorder);
            yb6.u(ByteValue.SET_LOCAL_MAP, composer, rowLocals);
            ComposeIntrinsics.updateHash(rowHash, composer, ByteValue.SET_HASH, composer);
            yb6.u(ByteValue.SET_MODIFIER, composer, rowLayout);
            SuspendBlock suspendBlock = this.onSave;
            // The handler is rebuilt whenever composer.f(onSave) returns true, as well as when
            // nothing is remembered yet. It is given currentPin and newPin but not confirmPin.
            boolean onSaveChanged = composer.f(suspendBlock);
            Object rememberedSave = composer.P();
            if (onSaveChanged || rememberedSave == byteValue) {
                rememberedSave = new SaveHandler(suspendBlock, currentPin, newPin, (byte) 11);
                composer.j0(rememberedSave);
            }
            Provider3 saveAction = (Provider3) rememberedSave;
            // The save button carries saveFocus, which the last PIN field points at, and the test
            // tag pin_save.
            Modifier2 saveModifier = DatabaseTransactions.testTag(EmptyValues.focusRequester(modifierCompanion, saveFocus), "pin_save");
            boolean saveEnabled;
            // Save needs three things: the new PIN passes its check or is hidden; the confirm
            // check passes or is off; and, with requireCurrent, the current PIN is 4 to 8 long.
            // Example: current "12" with a valid new PIN keeps save disabled.
            if (newPinValid && (!requireConfirm || y73.z((String) newPin.getValue(), (String) confirmPin.getValue()))) {
                if (requireCurrent) {
                    int length2 = ((String) currentPin.getValue()).length();
                    saveEnabled = 4 <= length2 && length2 < 9;
                } else {
                    saveEnabled = true;
                }
            } else {
                saveEnabled = false;
            }
            ButtonSection.renderButton(this.saveLabel, saveAction, saveModifier, saveEnabled, null, false, composer, 0, 48);
            // Cancel runs onCancel as given; its label comes from a string resource.
            ButtonSection.renderButton(yb6.y(2131689552, composer), this.onCancel, null, false, null, false, composer, 0, 60);
            if (ComposeIntrinsics.isRestartCandidate(composer, true, true)) {
                ComposerTrace.traceEnd();
            }
            return unit;
        }
        // On the skipped path, composer.V() is called and m88.a is returned without drawing.
        composer.V();
        return unit;
    }
}
