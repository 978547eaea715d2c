/*
 * Renders the body of a profile edit dialog as a composable lambda. It remembers an editable name
 * state seeded from the profile, a focus handle and a launched effect that receives it. It then
 * emits one column holding a header, a name text input and three rows of option buttons. Which
 * buttons appear depends on the profile's default flag and on canDelete and isActive, and each
 * button forwards to one of the callbacks captured at construction. Each startReusableNode is
 * matched by a later endGroup(true), so the column and the rows inside it must close in the
 * reverse order they opened.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EditProfileDialogContent implements ComposableFunction2 {
   public final ProfileItem profile;
   public final boolean canDelete;
   /**
    * Read together with canDelete: it decides whether the subtitle is shown and which
    * delete-related button, if any, appears in the third row.
    */
   public final boolean isActive;
   /**
    * Receives the edited name through the NameRefresher handlers built for both the text input's
    * submit action and the save button.
    */
   public final Function1 onNameChange;
   public final Provider3 onCancel;
   public final Provider3 onDefaultToggle;
   public final Provider3 onCopy;
   public final Provider3 onDeleteConfirm;
   public final Provider3 onDeleteCancel;
   public final Provider3 onDismiss;

   public EditProfileDialogContent(ProfileItem profile, boolean canDelete, boolean isActive, Function1 onNameChange, Provider3 onCancel, Provider3 onDefaultToggle, Provider3 onCopy, Provider3 onDeleteConfirm, Provider3 onDeleteCancel, Provider3 onDismiss) {
      this.profile = profile;
      this.canDelete = canDelete;
      this.isActive = isActive;
      this.onNameChange = onNameChange;
      this.onCancel = onCancel;
      this.onDefaultToggle = onDefaultToggle;
      this.onCopy = onCopy;
      this.onDeleteConfirm = onDeleteConfirm;
      this.onDeleteCancel = onDeleteCancel;
      this.onDismiss = onDismiss;
   }

   /**
    * Runs the body only when the composer says it must execute, and otherwise calls skipToGroupEnd
    * so the previous output is kept; both paths return Unit.
    */
   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      ProfileItem profile = this.profile;
      boolean isDefault = profile.isDefault;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The second argument is false only when bits 0 and 4 of changed are exactly 0x10, for
      // example changed = 16 gives false and changed = 17 gives true.
      boolean shouldRun = composer.shouldExecute(changed & 1, (changed & 0x11) != 16);
      Unit unit = Unit.INSTANCE;
      if (shouldRun) {
         if (ComposeTrace.isTracing()) {
            ComposeTrace.traceStart(
               "tv.bribevik.feature.profiles.EditProfileDialog.<anonymous> (ProfilesScreen.kt:282)"
            );
         }

         // When the composer sees a different profile, the name state is rebuilt from
         // profile.name, so the field resets to the new profile's name; otherwise edits survive
         // recomposition.
         boolean profileChanged = composer.changed(profile);
         Object nameSlot = composer.rememberedValue();
         SlotKey empty = ComposeSlotKey.EMPTY;
         if (profileChanged || nameSlot == empty) {
            nameSlot = StateFactory.mutableStateOf(profile.name);
            composer.updateRememberedValue(nameSlot);
         }

         ValueHolder3 nameState = (ValueHolder3) nameSlot;
         Object focusSlot = composer.rememberedValue();
         // Reuses the remembered focus handle, or builds a new one when the slot is still empty.
         FocusHandle focus = (FocusHandle) (focusSlot == empty ? ComposeIntrinsics.newFocusRequester(composer) : focusSlot);
         Object effectSlot = composer.rememberedValue();
         // The effect is created only once, while its slot is empty, and it is not rebuilt when
         // the profile changes.
         if (effectSlot == empty) {
            effectSlot = new SuspendAction2(focus, null, (byte) 10);
            composer.updateRememberedValue(effectSlot);
         }

         // Keyed on Unit, so the effect is launched with the remembered action and is not
         // restarted by later recompositions.
         ScopeFactory.launchedEffect((SuspendFunction2) effectSlot, composer, unit);
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         ContinueState columnModifier = SizeModifiers.paddingStart(modifier, 520.0F);

         // Dialog body column
         ColumnPolicy columnPolicy = ColumnMeasurer.measurePolicy(
            new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 27)), SlotKey.columnAlignment, composer, 6
         );
         int columnKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalValueMap columnLocals = composer.currentLocalMap();
         ContinueState columnMaterialized = LayoutUtils.materialize(composer, columnModifier);
         // Opens the column node; it stays open until the final endGroup(true) after the spacer.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         ComposeValue nodeFactory = NodeApplier.nodeFactory;
         // On first composition a new layout node is created; on recomposition the existing node
         // is reused.
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = SlotKey.setMeasurePolicy;
         // The measure policy, local map, key hash and modifier are written into the current node
         // in this order before any child content is emitted.
         ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
         NodeSetter setLocalMap = SlotKey.setLocalMap;
         ComposeHelpers.set(setLocalMap, composer, columnLocals);
         Integer columnKeyHashBox = columnKeyHash;
         NodeSetter setKeyHash = SlotKey.setKeyHash;
         ComposeHelpers.set(setKeyHash, composer, columnKeyHashBox);
         ComposeHelpers.updateKeyHash(composer);
         NodeSetter setModifier = SlotKey.setModifier;
         ComposeHelpers.set(setModifier, composer, columnMaterialized);
         String title = ComposeHelpers.stringResource(2131689957, composer);
         boolean canDelete = this.canDelete;
         boolean isActive = this.isActive;
         String subtitle;
         // The subtitle is shown only for a deletable profile that is not active; for example
         // canDelete = true and isActive = false gives a subtitle.
         if (canDelete && !isActive) {
            subtitle = ComposeIntrinsics.groupedString(composer, -166870485, 2131689956, composer, false);
         } else {
            // An empty replace group keeps the slot layout the same whichever branch runs, so
            // recomposition can match groups when the flags change.
            composer.startReplaceGroup(-877968417);
            composer.endGroup(false);
            subtitle = null;
         }

         DialogButtons.showDialog(title, subtitle, null, null, null, null, null, null, composer, 0, 252);
         String name = (String) nameState.getValue();
         // The value-change handler is rebuilt only when the name state object changes, so typing
         // reuses the same handler.
         boolean nameStateChanged = composer.changed(nameState);
         Object nameHandlerSlot = composer.rememberedValue();
         if (nameStateChanged || nameHandlerSlot == empty) {
            nameHandlerSlot = new NameChangeBlock(nameState, (byte) 19);
            composer.updateRememberedValue(nameHandlerSlot);
         }

         Function1 onValueChange = (Function1) nameHandlerSlot;
         String nameLabel = ComposeHelpers.stringResource(2131689962, composer);
         Function1 onNameChange = this.onNameChange;
         // The non-short-circuit | makes both changed calls run on every pass, so the composer
         // reads the same slots in the same order each time.
         boolean submitChanged = composer.changed(onNameChange) | composer.changed(nameState);
         Object submitSlot = composer.rememberedValue();
         if (submitChanged || submitSlot == empty) {
            // Kind 4 is used for the text input's submit action, while the save button below uses
            // kind 5 with the same callback and state.
            submitSlot = new NameRefresher(onNameChange, nameState, (byte) 4);
            composer.updateRememberedValue(submitSlot);
         }

         TextInputs.TextInput(
            name, onValueChange, nameLabel, null, null, false, 0, 0, (Provider3) submitSlot, false, null, null, false, null, composer, 0, 0, 16120
         );

         // First action row
         SpacedArrangement rowArrangement = new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 27));
         VerticalAlignment rowAlignment = SlotKey.rowAlignment;
         RowPolicy firstRowPolicy = RowMeasurer.measurePolicy(rowArrangement, rowAlignment, composer, 6);
         int firstRowKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalValueMap firstRowLocals = composer.currentLocalMap();
         ContinueState firstRowMaterialized = LayoutUtils.materialize(composer, modifier);
         // Opens the first row, closed by the endGroup(true) after the save button.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeHelpers.set(setMeasurePolicy, composer, firstRowPolicy);
         ComposeHelpers.set(setLocalMap, composer, firstRowLocals);
         ComposeIntrinsics.applyKeyHash(firstRowKeyHash, composer, setKeyHash, composer);
         ComposeHelpers.set(setModifier, composer, firstRowMaterialized);
         String cancelLabel = ComposeHelpers.stringResource(2131689964, composer);
         // The cancel button carries the remembered focus handle, the same one passed to the
         // launched effect.
         ContinueState focusedModifier = DbTransactions.withKey(modifier, focus);
         DialogButtons.showOption(cancelLabel, this.onCancel, focusedModifier, false, null, false, composer, 0, 56);
         String saveLabel = ComposeHelpers.stringResource(2131689963, composer);
         boolean saveChanged = composer.changed(onNameChange) | composer.changed(nameState);
         Object saveSlot = composer.rememberedValue();
         // Same rebuild rule as the submit handler: a new callback or a new name state replaces
         // the remembered handler.
         if (saveChanged || saveSlot == empty) {
            saveSlot = new NameRefresher(onNameChange, nameState, (byte) 5);
            composer.updateRememberedValue(saveSlot);
         }

         DialogButtons.showOption(saveLabel, (Provider3) saveSlot, null, false, null, false, composer, 0, 60);
         // Closes the first row node.
         composer.endGroup(true);

         // Second action row
         RowPolicy secondRowPolicy = RowMeasurer.measurePolicy(
            new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 27)), rowAlignment, composer, 6
         );
         int secondRowKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalValueMap secondRowLocals = composer.currentLocalMap();
         ContinueState secondRowMaterialized = LayoutUtils.materialize(composer, modifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeHelpers.set(setMeasurePolicy, composer, secondRowPolicy);
         ComposeHelpers.set(setLocalMap, composer, secondRowLocals);
         ComposeIntrinsics.applyKeyHash(secondRowKeyHash, composer, setKeyHash, composer);
         ComposeHelpers.set(setModifier, composer, secondRowMaterialized);
         // The label depends on isDefault, while the callback is onDefaultToggle in both cases.
         DialogButtons.showOption(
            ComposeHelpers.stringResource(isDefault ? 2131689961 : 2131689960, composer), this.onDefaultToggle, null, false, null, false, composer, 0, 60
         );
         // The copy option appears only for the default profile; the else branch opens an empty
         // group with a different key to keep group structure stable.
         if (isDefault) {
            composer.startReplaceGroup(1663578987);
            DialogButtons.showOption(
               ComposeHelpers.stringResource(2131689970, composer),
               this.onCopy,
               null,
               false,
               null,
               false,
               composer,
               0,
               60
            );
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1663700073);
            composer.endGroup(false);
         }

         // Closes the second row node.
         composer.endGroup(true);

         // Third action row
         RowPolicy thirdRowPolicy = RowMeasurer.measurePolicy(
            new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 27)), rowAlignment, composer, 6
         );
         int thirdRowKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalValueMap thirdRowLocals = composer.currentLocalMap();
         ContinueState thirdRowMaterialized = LayoutUtils.materialize(composer, modifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeHelpers.set(setMeasurePolicy, composer, thirdRowPolicy);
         ComposeHelpers.set(setLocalMap, composer, thirdRowLocals);
         ComposeIntrinsics.applyKeyHash(thirdRowKeyHash, composer, setKeyHash, composer);
         ComposeHelpers.set(setModifier, composer, thirdRowMaterialized);
         // Three cases. canDelete with isActive shows the confirm option. When canDelete is false,
         // the onDeleteCancel option is shown. canDelete with isActive false shows nothing here,
         // which is the case where the header already showed a subtitle.
         if (canDelete && isActive) {
            composer.startReplaceGroup(1587542212);
            DialogButtons.showOption(
               ComposeHelpers.stringResource(2131689952, composer),
               this.onDeleteConfirm,
               null,
               false,
               null,
               false,
               composer,
               0,
               60
            );
            composer.endGroup(false);
         } else if (!canDelete) {
            composer.startReplaceGroup(1587698576);
            DialogButtons.showOption(
               ComposeHelpers.stringResource(2131689955, composer),
               this.onDeleteCancel,
               null,
               false,
               null,
               false,
               composer,
               0,
               60
            );
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1587813896);
            composer.endGroup(false);
         }

         // The dismiss option is shown in every case, after any delete-related option in the same
         // row.
         DialogButtons.showOption(
            ComposeHelpers.stringResource(2131689950, composer),
            this.onDismiss,
            null,
            false,
            null,
            false,
            composer,
            0,
            60
         );
         // Closes the third row node.
         composer.endGroup(true);
         // The spacer is emitted inside the column, below the three rows.
         ChangedBits.spacer(composer, SizeModifiers.paddingVertical(modifier, 4.0F));
         // Closes the column node opened before the header.
         composer.endGroup(true);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.traceEnd();
         }

         return unit;
      }

      composer.skipToGroupEnd();
      return unit;
   }
}
