/*
 * Draws the backup passphrase dialog as composable content. A full-size box holds a fixed-width
 * rounded column with a title, a description, a passphrase field and a row with save and cancel
 * buttons. The box aligns the column top when focusedState holds true and bottom otherwise. In
 * export mode a confirm field is added, with an error line when the two texts differ. Text and
 * focus values live in the MutableValue holders passed in; handlers built over these holders are
 * remembered in composer slots, so later passes reuse them.
 */
package unnamed;

public final class BackupPassphraseContent implements ComposableFunction2 {
    /**
     * Holds a Boolean; it picks the box alignment and is also wrapped in the handler given to the
     * passphrase field's focus-change modifier.
     */
    public final MutableValue focusedState;
    /**
     * EXPORT selects the export title and adds the confirm field; IMPORT makes the save button the
     * passphrase field's next focus.
     */
    public final PassphraseMode mode;
    /**
     * Attached to the save button as its focus target, and used as the next focus of the confirm
     * field, or of the passphrase field in import mode.
     */
    public final FocusTarget saveFocus;
    public final FocusTarget firstFieldFocus;
    /**
     * Holds the passphrase String; it feeds the first field, the mismatch check and the save
     * handler.
     */
    public final MutableValue passphraseState;
    public final MutableValue confirmState;
    public final UnaryCallback onSave;
    /**
     * Passed as the save button's enabled flag; the cancel button always gets false in that
     * position.
     */
    public final boolean saveEnabled;
    public final Provider3 onCancel;

    public BackupPassphraseContent(MutableValue focusedState, PassphraseMode mode, FocusTarget saveFocus, FocusTarget firstFieldFocus, MutableValue passphraseState, MutableValue confirmState, UnaryCallback onSave, boolean saveEnabled, Provider3 onCancel) {
        this.focusedState = focusedState;
        this.mode = mode;
        this.saveFocus = saveFocus;
        this.firstFieldFocus = firstFieldFocus;
        this.passphraseState = passphraseState;
        this.confirmState = confirmState;
        this.onSave = onSave;
        this.saveEnabled = saveEnabled;
        this.onCancel = onCancel;
    }

    /** The settings screen's form: its focus requesters and callbacks under the screen's types. */
    public BackupPassphraseContent(MutableValue focusedState, PassphraseMode mode, FocusRequester saveFocus, FocusRequester firstFieldFocus, MutableValue passphraseState, MutableValue confirmState, DatabaseTask onSave, boolean saveEnabled, Refresher onCancel) {
        // Each callback is wrapped in a one-method adapter that forwards its argument and returns
        // the wrapped call's result, so the main constructor only sees the generic callback types.
        this(focusedState, mode, (FocusTarget) saveFocus, (FocusTarget) firstFieldFocus, passphraseState, confirmState, new UnaryCallback() {
            @Override public Object invoke(Object value) { return onSave.invoke(value); }
        }, saveEnabled, new Provider3() {
            @Override public Object invoke() { return onCancel.invoke(); }
        });
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments arrive untyped: the content scope, the composer and the changed
        // bitmask.
        ContentScope scope = (ContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = (Integer) obj3;
        // Forces a NullPointerException here if the scope is null.
        scope.getClass();
        // The second argument is false only when bit 4 is set and bit 0 is clear: changed 16 gives
        // false, while 0 or 17 give true. If shouldExecute returns false, the whole body is
        // skipped through skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.settings.BackupPassphraseDialog.<anonymous> (SettingsScreen.kt:1319)");
            }
            LayoutModifier fillModifier = ModifierOps.wrap(SizeModifiers.FILL);
            MutableValue focusedState = this.focusedState;
            // With focus the column sits at the top, presumably clear of anything covering the
            // bottom; without focus it sits at the bottom.
            CenterPolicy boxPolicy = BoxPolicy.measurePolicy(((Boolean) focusedState.getValue()).booleanValue() ? ComposeSlotKey.ALIGN_TOP : ComposeSlotKey.ALIGN_BOTTOM, false);
            int hashCode = Long.hashCode(PaddingModifiers.getCurrentCompositeKeyHash(composer));
            LocalValues localValues = composer.currentLocalValues();
            LayoutModifier materialized = ModifierNodes.materialize(composer, fillModifier);
            ComposeNodeFactory.NODE_FACTORY.getClass();
            // Each layout node follows the same pattern: start the node, create it when inserting
            // or reuse it otherwise, then set the measure policy, locals, hash and modifier.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeApplier.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setMeasurePolicy = ComposeSlotKey.SET_MEASURE_POLICY;
            ComposeUpdaters.set(setMeasurePolicy, composer, boxPolicy);
            ComposerSetter setLocalValues = ComposeSlotKey.SET_DENSITY;
            ComposeUpdaters.set(setLocalValues, composer, localValues);
            Integer hash = hashCode;
            ComposerSetter setHash = ComposeSlotKey.SET_HASH;
            ComposeUpdaters.set(setHash, composer, hash);
            ComposeUpdaters.applyPending(composer);
            ComposerSetter setModifier = ComposeSlotKey.SET_MODIFIER;
            ComposeUpdaters.set(setModifier, composer, materialized);

            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The chain applies widthIn(460), then the surface background with the rounded shape,
            // then padding of 20.
            LayoutModifier columnModifier = PaddingModifiers.paddingAll(ModifierExtras.background(SizeModifiers.widthIn(companion, 460.0F), AppColors.surface(composer), DialogShapes.ROUNDED), 20.0F);
            // Children of the column are spaced 12 units apart.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(12.0F, true, new LayoutLambdas((byte) 27)), ComposeSlotKey.COLUMN_ALIGNMENT, composer, 6);
            int hashCode1 = Long.hashCode(PaddingModifiers.getCurrentCompositeKeyHash(composer));
            LocalValues localValues1 = composer.currentLocalValues();
            LayoutModifier materialized1 = ModifierNodes.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdaters.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUpdaters.set(setLocalValues, composer, localValues1);
            SqlBuilderFactory.setCompositeHash(hashCode1, composer, setHash, composer);
            ComposeUpdaters.set(setModifier, composer, materialized1);

            PassphraseMode mode = this.mode;
            PassphraseMode exportMode = PassphraseMode.EXPORT;
            // The title resource depends on the mode; any mode other than EXPORT gets the second
            // resource.
            TextComposables.text(ComposeUpdaters.stringResource(mode == exportMode ? 2131690088 : 2131690089, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTheme.typography(composer).title, composer, 0, 0, 65534);
            String description = ComposeUpdaters.stringResource(2131690086, composer);
            TextStyleSpec bodyStyle = AppTheme.typography(composer).body;
            TextComposables.text(description, null, AppColors.onSurfaceVariant(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);

            MutableValue passphraseState = this.passphraseState;
            String passphrase = (String) passphraseState.getValue();
            String passphraseLabel = ComposeUpdaters.stringResource(2131690085, composer);
            PassphraseMode importMode = PassphraseMode.IMPORT;
            FocusTarget saveFocus = this.saveFocus;
            // In export mode this is null, because the confirm field comes next and passes focus
            // on to save itself.
            FocusTarget nextFocus = mode == importMode ? saveFocus : null;
            // Remembered values are read in call order. If the slot still holds the EMPTY marker,
            // the handler is created once and stored, so these reads must happen in the same order
            // on every pass.
            Object focusCallback = composer.rememberedValue();
            ComposeSlotKey empty = ComposerConstants.EMPTY;
            if (focusCallback == empty) {
                focusCallback = new StateHandler(focusedState, (byte) 27);
                composer.updateRememberedValue(focusCallback);
            }
            LayoutModifier focusModifier = FocusModifiers.onFocusChanged(companion, (UnaryCallback) focusCallback);
            Object passphraseCallback = composer.rememberedValue();
            if (passphraseCallback == empty) {
                passphraseCallback = new StateHandler(passphraseState, (byte) 28);
                composer.updateRememberedValue(passphraseCallback);
            }
            // The passphrase field gets the first-field focus requester and the test tag
            // passphrase_first.
            PassphraseField.show(passphrase, (UnaryCallback) passphraseCallback, passphraseLabel, focusModifier, null, true, 0, 0, null, false, this.firstFieldFocus, nextFocus, false, "passphrase_first", composer, 196656,
                    3078, 5072);

            if (mode == exportMode) {
                // Each branch opens a replace group with its own key, and the empty groups in the
                // else branches keep the group structure parallel between passes.
                composer.startReplaceGroup(1316293330);
                MutableValue confirmState = this.confirmState;
                String confirmation = (String) confirmState.getValue();
                Object confirmCallback = composer.rememberedValue();
                if (confirmCallback == empty) {
                    confirmCallback = new StateHandler(confirmState, (byte) 29);
                    composer.updateRememberedValue(confirmCallback);
                }
                UnaryCallback onConfirmChange = (UnaryCallback) confirmCallback;
                String confirmLabel = ComposeUpdaters.stringResource(2131690084, composer);
                ReadableState confirmValue = confirmState;
                PassphraseField.show(confirmation, onConfirmChange, confirmLabel, null, null, true, 0, 0, null, false, null, saveFocus, false, null, composer, 196656, 48, 14296);
                // The error line appears only after something is typed in the confirm field. For
                // example, passphrase abc with confirm empty shows nothing, while confirm ab shows
                // the mismatch text.
                if (((String) confirmValue.getValue()).length() > 0 && !ObfuscatedStateHelpers.safeEquals((String) passphraseState.getValue(), (String) confirmValue.getValue())) {
                    composer.startReplaceGroup(1316801420);
                    String mismatchText = ComposeUpdaters.stringResource(2131690087, composer);
                    TextStyleSpec mismatchStyle = AppTheme.typography(composer).body;
                    TextComposables.text(mismatchText, null, AppColors.error(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, mismatchStyle, composer, 0, 0, 65530);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1317064455);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1317082311);
                composer.endReplaceGroup(false);
            }

            // The buttons sit in a row, also spaced 12 units apart.
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(12.0F, true, new LayoutLambdas((byte) 27)), ComposeSlotKey.ROW_ALIGNMENT, composer, 6);
            int hashCode2 = Long.hashCode(PaddingModifiers.getCurrentCompositeKeyHash(composer));
            LocalValues localValues2 = composer.currentLocalValues();
            LayoutModifier materialized2 = ModifierNodes.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdaters.set(setMeasurePolicy, composer, rowPolicy);
            ComposeUpdaters.set(setLocalValues, composer, localValues2);
            SqlBuilderFactory.setCompositeHash(hashCode2, composer, setHash, composer);
            ComposeUpdaters.set(setModifier, composer, materialized2);

            String saveText = ComposeUpdaters.stringResource(2131690258, composer);
            // The save button carries the test tag passphrase_save and is attached to the save
            // focus target.
            LayoutModifier saveModifier = SemanticsModifiers.testTag(ModifierExtras.focusTarget(companion, saveFocus), "passphrase_save");
            UnaryCallback onSave = this.onSave;
            boolean onSaveChanged = composer.changed(onSave);
            Object saveCallback = composer.rememberedValue();
            // Unlike the field handlers, this one is rebuilt whenever onSave changes, so the row
            // never keeps a handler built from an earlier callback.
            if (onSaveChanged || saveCallback == empty) {
                saveCallback = new SaveHandler(onSave, passphraseState, (byte) 8);
                composer.updateRememberedValue(saveCallback);
            }
            ActionButton.show(saveText, (Provider3) saveCallback, saveModifier, this.saveEnabled, null, false, composer, 0, 48);
            // Cancel is given the onCancel callback directly, with no remembered wrapper.
            ActionButton.show(ComposeUpdaters.stringResource(2131690100, composer), this.onCancel, null, false, null, false, composer, 0, 60);

            // These three calls close the row, the column and the box, in the reverse of their
            // opening order.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
