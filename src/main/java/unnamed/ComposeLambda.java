/*
 * Renders one of about fifteen small UI bodies or callbacks, chosen by a one-byte kind tag fixed
 * at construction. The bodies are several dialogs, two list pickers, an episode panel, a button
 * label, a context menu, a profile form, a play/pause footer and a magnifier modifier. Each
 * instance carries two captured values, and invoke casts them to whatever its kind expects. Most
 * kinds follow one pattern: test the changed bits through shouldExecute, otherwise call
 * skipToGroupEnd, and cache each callback in the composer's remembered slots keyed on the captured
 * values. Every kind returns Unit except the magnifier, which returns a Modifier.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * A single class serves many call sites, so a wrong kind byte or a data pair in the wrong order
 * shows up only as a ClassCastException inside invoke.
 */
public final class ComposeLambda implements ComposableFunction2 {
   /**
    * Selects the branch in invoke. Kinds 11 and 12 go to the two private helpers, 0 to 13 each
    * have a branch, and any other byte falls through to the default card-menu dialog.
    */
   public final byte id;
   /**
    * Second captured value. Per kind it is a screen state, view model or callback that the branch
    * casts before use.
    */
   public final Object data1;
   /**
    * First captured value. Per kind it is a callback, coroutine scope, focus requester or state
    * that the branch casts before use.
    */
   public final Object data0;

   /**
    * The Function1 goes to data0 and obj to data1. The Object, Object constructor at the end of
    * the class stores its arguments the other way round, so callers must match each kind to the
    * constructor they use.
    */
   public ComposeLambda(Function1 function1, Object obj, byte b) {
      this.id = b;
      this.data0 = function1;
      this.data1 = obj;
   }

   /**
    * Body of the connection settings page. Unlike most kinds it receives a page scope as its first
    * argument and uses it to look up the "speed" entry, so arity reports 3 for this kind.
    */
   private final Object connectionPage(Object obj, Object obj2, Object obj3) {
      SpeedSetting settingsState = (SpeedSetting)this.data1;
      Function1 function1 = (Function1)this.data0;
      NavScope navScope = (NavScope)obj;
      Composer composer = (Composer)obj2;
      int changed = (Integer)obj3;
      // When neither bit 2 nor bit 4 of changed is set, the scope's change state is worked out
      // here. Bit 8 picks changedInstance over changed, then 4 is ORed in if the scope differs, or
      // 2 if it does not.
      if ((changed & 6) == 0) {
         changed |= ((changed & 8) == 0 ? composer.changed(navScope) : composer.changedInstance(navScope)) ? 4 : 2;
      }

      // Skipping is allowed only when the force bit is clear, the scope is marked unchanged (2)
      // and bit 16 is set. For example, changed 0x12 gives 0x12 & 0x13 = 18, so the composer may
      // skip. Changed 0x14 gives 16, not 18, so the body runs.
      if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.feature.settings.ConnectionPage.<anonymous> (SettingsScreen.kt:1052)");
         }

         // The label comes from a resource, and the value text is derived from the settings state
         // through speedSummary.
         String speedLabel = ComposeUtils.stringResource(2131690273, composer);
         String speedValue = SettingsScreenKt.speedSummary(settingsState, composer);
         // The click callback is rebuilt only when the caller's function1 changes or the slot is
         // still empty. Otherwise settingRow gets the same instance back on each recomposition.
         boolean changedFunction = composer.changed(function1);
         Object remembered = composer.rememberedValue();
         if (changedFunction || remembered == ComposerCompanion.Empty) {
            remembered = new SpeedChangeFunction(function1, (byte)29);
            composer.updateRememberedValue(remembered);
         }

         // The focus or navigation handle for this row is looked up in the page scope under the
         // key "speed".
         SettingsScreenKt.settingRow(speedLabel, speedValue, (Provider)remembered, navScope.get("speed"), false, null, null, false, false, null, null, composer, 0, 2032);
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
         }
      } else {
         // Nothing changed, so the composer reuses the previous output of this group.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Body of the language picker dialog. The first argument is not read, and obj3 holds the
    * changed bits, with bit 16 and bit 0 deciding whether the body may be skipped.
    */
   private final Object languagePicker(Object obj, Object obj2, Object obj3) {
      LanguagePickerState languageState = (LanguagePickerState)this.data1;
      Function1 function1 = (Function1)this.data0;
      Composer composer = (Composer)obj2;
      int changed = (Integer)obj3;
      // Skipping is allowed only when bit 16 is set and bit 0 is clear. Changed 16 gives 16 & 0x11
      // = 16, so the body may skip. Changed 17 or 0 forces it to run.
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.feature.settings.LanguagePickerDialog.<anonymous> (SettingsScreen.kt:1637)");
         }

         // The column is 480 wide. It is painted with the theme's surface colour on a rectangle
         // and then padded by 24 inside that background.
         ModifierCompanion modifier = ModifierCompanion.Default;
         Modifier widthModifier = SizeModifiers.width(modifier, 480.0F);
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
         }

         long surface = ((ColorPalette)composer.consume(ThemeLocals.LocalColors)).surface;
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
         }

         Modifier dialogModifier = PaddingModifiers.padding(Backgrounds.background(widthModifier, surface, UiDefaults.RectangleShape), 24.0F);
         // Children are spaced 8 apart vertically and start-aligned. The trailing 6 is passed
         // through as a change mask.
         ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte)27)), ComposeSlotKey.Start, composer, 6);
         // Key hash, current locals and the materialized modifier are read before startNode,
         // because after the node opens they would describe the node's own position.
         int keyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier columnModifier = LayoutUtils.materialize(composer, dialogModifier);
         // On first composition a fresh layout node is created. On recomposition the existing node
         // at this slot is reused.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(NodeApplier.Constructor);
         } else {
            composer.useNode();
         }

         // Policy, locals, key hash and modifier are written to the node in this order.
         // updateKeyHash runs right after the key so the node's hash agrees with the slot it
         // occupies.
         ComposeUtils.set(ComposeSlotKey.SetPolicy, composer, columnPolicy);
         ComposeUtils.set(ComposeSlotKey.SetScope, composer, localMap);
         Integer keyHashValue = keyHash;
         ComposeUtils.set(ComposeSlotKey.SetKey, composer, keyHashValue);
         ComposeUtils.updateKeyHash(composer);
         ComposeUtils.set(ComposeSlotKey.SetModifier, composer, columnModifier);
         // The title resource is optional. Each branch opens its own replaceable group with a
         // distinct key, so switching between a null and a non-null title does not misalign the
         // slot table.
         Number titleRes = languageState.titleRes;
         String title;
         if (titleRes == null) {
            composer.startReplaceableGroup(1560693867);
            composer.endReplaceableGroup(false);
            title = null;
         } else {
            composer.startReplaceableGroup(1560693868);
            title = ComposeUtils.stringResource(titleRes.intValue(), composer);
            composer.endReplaceableGroup(false);
         }

         // When no explicit title resolved, the fallback text depends on isAudio. Both branches
         // open a group that the shared endReplaceableGroup below closes.
         if (title == null) {
            composer.startReplaceableGroup(-1473674009);
            title = ComposeUtils.stringResource(languageState.isAudio ? 2131690073 : 2131690291, composer);
         } else {
            composer.startReplaceableGroup(-1473676086);
         }

         composer.endReplaceableGroup(false);
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
         }

         Typography typography = (Typography)composer.consume(TypographyLocals.LocalTypography);
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
         }

         // The title renders with the theme's titleLarge style. All other text parameters are left
         // at their defaults.
         TextComposables.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.titleLarge, composer, 0, 0, 65534);
         // The coroutine scope is read from the remembered slot when present, otherwise obtained
         // through rememberCoroutineScope.
         Object rememberedScope = composer.rememberedValue();
         ComposeSlotKey empty = ComposerCompanion.Empty;
         CoroutineScope scope = (CoroutineScope)(rememberedScope == empty ? ComposeHelpers.rememberCoroutineScope(composer) : rememberedScope);
         // Remembered flag, starting false. It is shared by the scroll effect and the list content
         // below, so one can see whether the other has already scrolled.
         Object rememberedScrolled = composer.rememberedValue();
         if (rememberedScrolled == empty) {
            rememberedScrolled = SnapshotState.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedScrolled);
         }

         MutableState scrolled = (MutableState)rememberedScrolled;
         // The list state persists across recompositions, so the scroll position survives as long
         // as the dialog stays in composition.
         LazyListState listState = LazyListStates.rememberLazyListState(0, 0, composer, 3);
         // The scroll block is recreated when the picker state or the list state instance changes,
         // so it always captures the current pair.
         boolean changedState = composer.changedInstance(languageState) | composer.changed(listState);
         Object rememberedEffect = composer.rememberedValue();
         if (changedState || rememberedEffect == empty) {
            ScrollSuspendBlock scrollSuspendBlock = new ScrollSuspendBlock(languageState, listState, scrolled, scope, null);
            composer.updateRememberedValue(scrollSuspendBlock);
            rememberedEffect = scrollSuspendBlock;
         }

         // The effect is keyed on the picker state. A new state object cancels the running block
         // and starts the remembered one again.
         ScopeFactory.LaunchedEffect((SuspendFunction2)rememberedEffect, composer, languageState);
         // NaN leaves the minimum height unspecified
         Modifier listModifier = SizeModifiers.heightIn(modifier, Float.NaN, 420.0F);
         SpacedArrangement listArrangement = new SpacedArrangement(4.0F, true, new AlignmentLambda((byte)27));
         // The item content is rebuilt when the picker state or the selection callback changes.
         // Otherwise LazyColumn sees the same lambda and can skip re-laying its items.
         boolean changedContent = composer.changedInstance(languageState) | composer.changed(function1);
         Object rememberedContent = composer.rememberedValue();
         if (changedContent || rememberedContent == empty) {
            SettingsBlock settingsBlock = new SettingsBlock(languageState, scope, function1, scrolled, (byte)14);
            composer.updateRememberedValue(settingsBlock);
            rememberedContent = settingsBlock;
         }

         // The list is capped at 420 high and uses the remembered listState, so the scroll effect
         // and the visible list drive the same position.
         ComposableLambdas.LazyColumn(listModifier, listState, null, listArrangement, null, null, false, null, (Function1)rememberedContent, composer, 24582, 492);
         // Closes the column node opened above, which was started with startNode.
         composer.endReplaceableGroup(true);
         if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * The lambda's arity as the runtime calls it: the connection page (11) gets the page scope and
    * the magnifier (8) the modifier before (composer, changed); every other kind is a plain
    * (composer, changed) content and gets no scope.
    */
   public int arity() {
      return this.id == 11 || this.id == 8 ? 3 : 2;
   }

   /**
    * Dispatch point for every kind. Values used by several branches are hoisted once, and each
    * branch reinterprets obj, obj2 and obj3 as its own call shape needs.
    */
   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      byte kind = this.id;
      ComposeValue constructor = NodeApplier.Constructor;
      ModifierCompanion modifier = ModifierCompanion.Default;
      ComposeSlotKey empty = ComposerCompanion.Empty;
      Unit unit = Unit.INSTANCE;
      // Local copies of the captured values, cast to concrete types inside each branch.
      Object data0 = this.data0;
      Object data1 = this.data1;
      switch (kind) {
         // Episode panel: a full-screen box holding a rounded, padded column with a title, season
         // tabs when there is more than one season, and the episode list for the chosen season.
         case 0: {
            SetterKey setModifier = ComposeSlotKey.SetModifier;
            SetterKey setKey = ComposeSlotKey.SetKey;
            SetterKey setScope = ComposeSlotKey.SetScope;
            SetterKey setPolicy = ComposeSlotKey.SetPolicy;
            EpisodesPanelState episodesPanelState = (EpisodesPanelState)data1;
            Map episodesBySeason = episodesPanelState.episodesBySeason;
            Function1 function1 = (Function1)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            // Same skip rule as the other two-argument kinds: only bit 16 set with bit 0 clear
            // lets the composer skip.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.player.EpisodesPanelDialog.<anonymous> (PlayerScreen.kt:1366)");
               }

               // The outer box fills the screen and aligns its child top-start. The panel itself
               // is sized inside it.
               FillModifier fillMaxSize = SizeModifiers.FillMaxSize;
               MeasurePolicy boxPolicy = BoxPolicy.forAlignment(ComposeSlotKey.TopStart, false);
               int keyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
               CompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier boxModifier = LayoutUtils.materialize(composer, fillMaxSize);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, boxPolicy);
               ComposeUtils.set(setScope, composer, localMap);
               ComposeHelpers.setKeyHash(keyHash, composer, setKey, composer);
               ComposeUtils.set(setModifier, composer, boxModifier);
               // The season list is a snapshot of the map's keys, in the map's iteration order. It
               // is taken again only when the panel state object changes.
               boolean changedState = composer.changed(episodesPanelState);
               Object rememberedSeasons = composer.rememberedValue();
               if (changedState || rememberedSeasons == empty) {
                  rememberedSeasons = ChunkUtil.toList((Iterable)episodesBySeason.keySet());
                  composer.updateRememberedValue(rememberedSeasons);
               }

               List seasons = (List)rememberedSeasons;
               // The initial season is computed once per panel state and then kept in a mutable
               // state, so the user's tab choice is not reset by ordinary recompositions.
               boolean changedState2 = composer.changed(episodesPanelState);
               Object rememberedSelected = composer.rememberedValue();
               if (changedState2 || rememberedSelected == empty) {
                  // Find the season that holds the selected episode
                  Iterator entries = ((Iterable)episodesBySeason.entrySet()).iterator();
                  // Walks each season's episode list and stops at the first episode whose id
                  // equals selectedId. found ends up as that season's map entry, or null after all
                  // entries are exhausted.
                  Object found;
                  search:
                  while (true) {
                     if (!entries.hasNext()) {
                        found = null;
                        break;
                     }

                     found = entries.next();
                     List seasonEpisodes = (List)((Map.Entry)found).getValue();
                     // Empty episode lists are skipped without scanning.
                     if (seasonEpisodes != null && seasonEpisodes.isEmpty()) {
                        continue;
                     }

                     Iterator episodeIterator = seasonEpisodes.iterator();
                     EpisodeItem episode;
                     // Runs through the season's episodes. Running out returns to the outer loop
                     // for the next season, while a matching id breaks out with found still set.
                     do {
                        if (!episodeIterator.hasNext()) {
                           continue search;
                        }

                        episode = (EpisodeItem)episodeIterator.next();
                     } while (episode.id != episodesPanelState.selectedId);
                     break;
                  }

                  Map.Entry entry = (Map.Entry)found;
                  // The selected episode's season wins, otherwise the first season, otherwise
                  // null. For example, with seasons {1: [id 5], 2: [id 9]}, selectedId 9 gives 2,
                  // while selectedId 42 matches nothing and gives 1.
                  rememberedSelected = SnapshotState.mutableStateOf(entry != null ? Integer.valueOf(((Number)entry.getKey()).intValue())
                     : (Integer)ChunkUtil.firstOrNull(seasons));
                  composer.updateRememberedValue(rememberedSelected);
               }

               // Reading the state value here makes this body recompose whenever a tab changes the
               // selected season.
               State selectedSeason = (MutableState)rememberedSelected;
               Integer selectedValue = (Integer)selectedSeason.getValue();
               boolean changedState3 = composer.changed(episodesPanelState);
               boolean changedSeason = composer.changed(selectedValue) | changedState3;
               Object rememberedEpisodes = composer.rememberedValue();
               // The episodes for the chosen season are looked up again when the state or the
               // selected season changes. A missing key, including a null season, yields an empty
               // list instead of null.
               if (changedSeason || rememberedEpisodes == empty) {
                  List seasonEpisodes = (List)episodesBySeason.get((Integer)selectedSeason.getValue());
                  rememberedEpisodes = seasonEpisodes == null ? EmptyList.INSTANCE : seasonEpisodes;
                  composer.updateRememberedValue(rememberedEpisodes);
               }

               List episodes = (List)rememberedEpisodes;
               // The coroutine scope is read from the remembered slot when present, otherwise
               // obtained through rememberCoroutineScope. It is later handed to the list content.
               Object rememberedScope = composer.rememberedValue();
               CoroutineScope scope = (CoroutineScope)(rememberedScope == empty ? ComposeHelpers.rememberCoroutineScope(composer) : rememberedScope);
               Integer effectSeason = (Integer)selectedSeason.getValue();
               Object rememberedEffect = composer.rememberedValue();
               // The focus block is built once. The keyed LaunchedEffect below restarts it for
               // each new panel state or season, so switching tabs runs it again.
               if (rememberedEffect == empty) {
                  rememberedEffect = new FocusRequestEffect(scope, null, (byte)2);
                  composer.updateRememberedValue(rememberedEffect);
               }

               ScopeFactory.LaunchedEffectKeyed(episodesPanelState, effectSeason, (SuspendFunction2)rememberedEffect, composer);
               // The panel is 560 wide and fills the height. It is painted with the surface colour
               // on a shape with 16 rounding, then padded 20 inside.
               Modifier panelModifier = SizeModifiers.width(modifier, 560.0F).then(SizeModifiers.FillMaxHeight);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
               }

               long surface = ((ColorPalette)composer.consume(ThemeLocals.LocalColors)).surface;
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               Modifier paddedPanel = PaddingModifiers.padding(Backgrounds.background(panelModifier, surface, Shapes.rounded(16.0F)), 20.0F);
               AlignmentLambda columnAlignment = new AlignmentLambda((byte)27);
               ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(8.0F, true, columnAlignment), ComposeSlotKey.Start, composer, 6);
               int keyHash2 = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
               CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
               Modifier columnModifier = LayoutUtils.materialize(composer, paddedPanel);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, columnPolicy);
               ComposeUtils.set(setScope, composer, localMap2);
               ComposeHelpers.setKeyHash(keyHash2, composer, setKey, composer);
               ComposeUtils.set(setModifier, composer, columnModifier);
               String title = episodesPanelState.title;
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
               }

               Typography typography = (Typography)composer.consume(TypographyLocals.LocalTypography);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               // The title uses titleLarge, with two extra text parameters set away from their
               // defaults.
               TextComposables.Text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, typography.titleLarge, composer, 0, 3120, 55294);
               // Tabs appear only with two or more seasons. The else branch still opens and closes
               // an empty group with its own key, so the slot layout stays stable as the season
               // count changes.
               if (seasons.size() > 1) {
                  composer.startReplaceableGroup(-272812858);
                  AlignmentLambda rowAlignment = new AlignmentLambda((byte)27);
                  SpacedArrangement rowArrangement = new SpacedArrangement(8.0F, true, rowAlignment);
                  boolean changedTabs = composer.changedInstance(seasons) | composer.changed(selectedSeason);
                  Object rememberedTabs = composer.rememberedValue();
                  if (changedTabs || rememberedTabs == empty) {
                     rememberedTabs = new OptionListBlock(seasons, selectedSeason, (byte)21);
                     composer.updateRememberedValue(rememberedTabs);
                  }

                  ComposableLambdas.LazyRow(null, null, null, rowArrangement, null, null, false, null, (Function1)rememberedTabs, composer, 24576, 495);
                  composer.endReplaceableGroup(false);
               } else {
                  composer.startReplaceableGroup(-271861468);
                  composer.endReplaceableGroup(false);
               }

               // The episode list fills the remaining column space and spaces its items 4 apart.
               Modifier listModifier = SizeModifiers.FillMaxSize.then(new SizeSpec(1.0F, true));
               AlignmentLambda listAlignment = new AlignmentLambda((byte)27);
               SpacedArrangement listArrangement = new SpacedArrangement(4.0F, true, listAlignment);
               // The list content is rebuilt when the episodes, the panel state or the click
               // callback changes.
               boolean changedList = composer.changedInstance(episodes) | composer.changedInstance(episodesPanelState) | composer.changed(function1);
               Object rememberedList = composer.rememberedValue();
               if (changedList || rememberedList == empty) {
                  rememberedList = new SettingsBlock(episodes, episodesPanelState, scope, function1, (byte)10);
                  composer.updateRememberedValue(rememberedList);
               }

               ComposableLambdas.LazyColumn(listModifier, null, null, listArrangement, null, null, false, null, (Function1)rememberedList, composer, 24576, 494);
               // Closes the column and the box nodes together. Its result decides whether the
               // trace section opened at the start of this kind is ended.
               if (ComposeHelpers.closeNodes(composer, true, true)) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Not a UI body. Hands data0 as the handler, data1 as the element and obj3 as the
         // coroutine context to UndeliveredElement.handle. obj and obj2 are not read.
         case 1: {
            Function1 onUndelivered = (Function1)data0;
            UndeliveredElement.handle(onUndelivered, data1, (CoroutineContext)obj3);
            return unit;
         }
         // Button content: provides labelLarge as the current text style, then runs the caller's
         // content with the button state inside it.
         case 2: {
            ButtonState buttonState = (ButtonState)data1;
            ComposableLambda2 content = (ComposableLambda2)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("androidx.tv.material3.ButtonImpl.<anonymous> (Button.kt:208)");
               }

               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
               }

               Typography typography = (Typography)composer.consume(TypographyLocals.LocalTypography);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               // The inner block is wrapped with a fixed key, so the composer keeps one lambda
               // identity for this button across recompositions.
               TextComposables.ProvideTextStyle(
                  typography.labelLarge,
                  ComposableLambdas.composableLambda(311252164, new ButtonContentBlock(buttonState, content, (byte)4), composer),
                  composer,
                  48
               );
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Context menu column: renders the items that the caller's builder adds on each pass.
         case 3: {
            Function1 builder = (Function1)data0;
            MenuItems menuItems = (MenuItems)data1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)");
               }

               // A single MenuBuilder is kept for the life of this group and reused on every
               // recomposition.
               Object remembered = composer.rememberedValue();
               if (remembered == empty) {
                  remembered = new MenuBuilder();
                  composer.updateRememberedValue(remembered);
               }

               MenuBuilder menuBuilder = (MenuBuilder)remembered;
               // Clearing before the builder runs keeps items from the previous pass from piling
               // up. Each pass then holds exactly what the builder adds this time.
               menuBuilder.items.clear();
               builder.invoke(menuBuilder);
               // Renders the collected items with the menu's item data.
               menuBuilder.addItem(menuItems, composer, 0);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Crash reports confirmation dialog. Its confirm button calls the view model's closeSend.
         // The confirm label uses the same resource as the settings reset dialog.
         case 4: {
            CrashReportsViewModel crashReportsViewModel = (CrashReportsViewModel)data1;
            CoroutineScope scope = (CoroutineScope)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.settings.CrashReportsScreen.<anonymous> (CrashReportsScreen.kt:216)");
               }

               String title = ComposeUtils.stringResource(2131689541, composer);
               String body = ComposeUtils.stringResource(2131689542, composer);
               String confirm = ComposeUtils.stringResource(2131690226, composer);
               // The bound closeSend reference is rebuilt only when a different view model
               // instance arrives, so the button callback stays stable otherwise.
               boolean changedViewModel = composer.changedInstance(crashReportsViewModel);
               Object remembered = composer.rememberedValue();
               if (changedViewModel || remembered == empty) {
                  CloseSendReference closeSend = new CloseSendReference(0, crashReportsViewModel, CrashReportsViewModel.class, "closeSend", "closeSend()V", 0, (byte)5);
                  composer.updateRememberedValue(closeSend);
                  remembered = closeSend;
               }

               Provider onConfirm = (Provider)remembered;
               // The captured scope goes to showDialog together with the title, body and a single
               // confirm button.
               DialogButtons.showDialog(title, body, null, new DialogButton(confirm, onConfirm), null, scope, null, null, composer, 196608, 212);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Home card dialog with a title and one action that calls the host state's
         // dismissMarkFailed. No body text is shown.
         case 5: {
            HomeCardMenuHostState menuHostState = (HomeCardMenuHostState)data1;
            CoroutineScope scope = (CoroutineScope)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.home.HomeCardMenuHost.<anonymous> (HomeCardMenu.kt:318)");
               }

               String markWatchedTitle = ComposeUtils.stringResource(2131689662, composer);
               String markWatchedAction = ComposeUtils.stringResource(2131689678, composer);
               // The dismiss reference is rebuilt only for a new host state instance.
               boolean changedState = composer.changedInstance(menuHostState);
               Object remembered = composer.rememberedValue();
               if (changedState || remembered == empty) {
                  MarkFailedReference dismiss = new MarkFailedReference(
                     0, menuHostState, HomeCardMenuHostState.class, "dismissMarkFailed", "dismissMarkFailed()V", 0, (byte)21
                  );
                  composer.updateRememberedValue(dismiss);
                  remembered = dismiss;
               }

               Provider onDismiss = (Provider)remembered;
               // This call passes a change mask of 196656, while the crash reports dialog passes
               // 196608.
               DialogButtons.showDialog(markWatchedTitle, null, null, new DialogButton(markWatchedAction, onDismiss), null, scope, null, null, composer, 196656, 212);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Play/pause footer. Reading isPlaying from the state makes this body recompose whenever
         // the player state value changes.
         case 6: {
            PlayerViewModel playerViewModel = (PlayerViewModel)data1;
            State playerState = (MutableState)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.player.PlayerScreen.<anonymous>.<anonymous> (PlayerScreen.kt:432)");
               }

               boolean isPlaying = ((PlayerState)playerState.getValue()).isPlaying;
               // The toggleVodPlayPause reference is rebuilt only for a new view model instance,
               // so the footer's click lambda is otherwise reused.
               boolean changedViewModel = composer.changedInstance(playerViewModel);
               Object remembered = composer.rememberedValue();
               if (changedViewModel || remembered == empty) {
                  PlayerActionReference playerActionReference = new PlayerActionReference(
                     0, playerViewModel, PlayerViewModel.class, "toggleVodPlayPause", "toggleVodPlayPause()V", 0, (byte)14
                  );
                  composer.updateRememberedValue(playerActionReference);
                  remembered = playerActionReference;
               }

               Footer.playPause(isPlaying, (Provider)remembered, composer, 0);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Add-profile dialog. The name, an avatar counter and a kids flag live in remembered
         // slots for as long as the dialog stays composed, starting as "", 0 and false.
         case 7: {
            ComposableFunction2 onSave = (ComposableFunction2)data1;
            Provider onCancel = (Provider)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.profiles.AddProfileDialog.<anonymous> (ProfilesScreen.kt:207)");
               }

               Object rememberedName = composer.rememberedValue();
               if (rememberedName == empty) {
                  rememberedName = SnapshotState.mutableStateOf("");
                  composer.updateRememberedValue(rememberedName);
               }

               MutableState name = (MutableState)rememberedName;
               // The avatar counter starts at 0. It is read for the heading below and changed
               // through AvatarChangeAction.
               Object rememberedCounter = composer.rememberedValue();
               if (rememberedCounter == empty) {
                  rememberedCounter = new ProfileCounter(0);
                  composer.updateRememberedValue(rememberedCounter);
               }

               ProfileCounter counter = (ProfileCounter)rememberedCounter;
               Object rememberedKids = composer.rememberedValue();
               if (rememberedKids == empty) {
                  rememberedKids = SnapshotState.mutableStateOf(Boolean.FALSE);
                  composer.updateRememberedValue(rememberedKids);
               }

               MutableState kids = (MutableState)rememberedKids;
               // Despite the local's name, this value is a focus requester. It comes from the
               // remembered slot when present, otherwise from rememberFocusRequester.
               Object rememberedScope = composer.rememberedValue();
               Object scope = rememberedScope == empty ? ComposeHelpers.rememberFocusRequester(composer) : rememberedScope;
               // The focus block is built once. Keying LaunchedEffect on the constant Unit runs it
               // a single time per entry into composition.
               Object rememberedEffect = composer.rememberedValue();
               if (rememberedEffect == empty) {
                  rememberedEffect = new FocusRequestEffect(scope, null, (byte)9);
                  composer.updateRememberedValue(rememberedEffect);
               }

               ScopeFactory.LaunchedEffect((SuspendFunction2)rememberedEffect, composer, unit);
               // A name made only of whitespace counts as invalid. This flag gates the save button
               // and is a key for the submit action.
               boolean nameValid = !StringSplitter.isBlank((String)name.getValue());
               // The form column is 520 wide with 12 between children.
               Modifier dialogModifier = SizeModifiers.width(modifier, 520.0F);
               AlignmentLambda columnAlignment = new AlignmentLambda((byte)27);
               ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(12.0F, true, columnAlignment), ComposeSlotKey.Start, composer, 6);
               int keyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
               CompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier columnModifier = LayoutUtils.materialize(composer, dialogModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               SetterKey setPolicy = ComposeSlotKey.SetPolicy;
               ComposeUtils.set(setPolicy, composer, columnPolicy);
               SetterKey setScope = ComposeSlotKey.SetScope;
               ComposeUtils.set(setScope, composer, localMap);
               Integer keyHashValue = keyHash;
               SetterKey setKey = ComposeSlotKey.SetKey;
               ComposeUtils.set(setKey, composer, keyHashValue);
               ComposeUtils.updateKeyHash(composer);
               SetterKey setModifier = ComposeSlotKey.SetModifier;
               ComposeUtils.set(setModifier, composer, columnModifier);
               // Shows the dialog heading text from a resource. All other dialog slots are left
               // empty.
               DialogButtons.showDialog(ComposeUtils.stringResource(2131689954, composer), null, null, null, null, null, null, null, composer, 48, 252);
               String nameValue = (String)name.getValue();
               String nameHint = ComposeUtils.stringResource(2131689962, composer);
               // The name setter is built once. It writes into the same name state that this body
               // reads above.
               Object rememberedNameChange = composer.rememberedValue();
               if (rememberedNameChange == empty) {
                  rememberedNameChange = new NameChangeBlock(name, (byte)20);
                  composer.updateRememberedValue(rememberedNameChange);
               }

               Function1 onNameChange = (Function1)rememberedNameChange;
               // The submit action is rebuilt when validity flips or the save callback changes, so
               // it never acts on a stale validity.
               boolean changedSave = composer.changed(nameValid) | composer.changed(onSave);
               Object rememberedSave = composer.rememberedValue();
               if (changedSave || rememberedSave == empty) {
                  rememberedSave = new ProfileSaveBlock(nameValid, onSave, name, counter, kids);
                  composer.updateRememberedValue(rememberedSave);
               }

               // The text field gets the current name, the setter, a hint, the submit action and
               // the focus requester.
               TextInputs.TextInput(nameValue, onNameChange, nameHint, null, null, false, 0, 0, (Provider)rememberedSave, false, scope, null, false, null, composer, 48, 6, 15096);
               String kidsHint = ComposeUtils.stringResource(2131689949, composer);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
               }

               Typography typography = (Typography)composer.consume(TypographyLocals.LocalTypography);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               // The kids hint is drawn in labelMedium with the onSurfaceVariant colour.
               TextStyle labelMedium = typography.labelMedium;
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
               }

               long onSurfaceVariant = ((ColorPalette)composer.consume(ThemeLocals.LocalColors)).onSurfaceVariant;
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               TextComposables.Text(kidsHint, null, onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 0, 0, 65530);
               int avatar = counter.count();
               String profileName = (String)name.getValue();
               // A blank name shows "?" in the heading. For example, "  " is displayed as "?"
               // while the stored name stays "  ".
               if (StringSplitter.isBlank(profileName)) {
                  profileName = "?";
               }

               // Built once. It changes the shared counter, and the heading reads the new value on
               // the next recomposition.
               Object rememberedAvatar = composer.rememberedValue();
               if (rememberedAvatar == empty) {
                  rememberedAvatar = new AvatarChangeAction(counter, (byte)26);
                  composer.updateRememberedValue(rememberedAvatar);
               }

               AppBar.Heading(avatar, profileName, (Function1)rememberedAvatar, composer, 384);
               // The kids option label switches between two resources by the current flag. The
               // toggle block built once below flips it.
               String kidsLabel = ComposeUtils.stringResource(((Boolean)kids.getValue()).booleanValue() ? 2131689961 : 2131689960, composer);
               Object rememberedToggle = composer.rememberedValue();
               if (rememberedToggle == empty) {
                  rememberedToggle = new FlagToggleBlock(kids, (byte)17);
                  composer.updateRememberedValue(rememberedToggle);
               }

               DialogButtons.showOption(kidsLabel, (Provider)rememberedToggle, null, false, null, false, composer, 48, 60);
               // A row with 12 spacing, top-aligned, holding the save and cancel options.
               AlignmentLambda rowAlignment = new AlignmentLambda((byte)27);
               RowMeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(12.0F, true, rowAlignment), ComposeSlotKey.Top, composer, 6);
               int keyHash2 = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
               CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
               Modifier rowModifier = LayoutUtils.materialize(composer, modifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, rowPolicy);
               ComposeUtils.set(setScope, composer, localMap2);
               ComposeHelpers.setKeyHash(keyHash2, composer, setKey, composer);
               ComposeUtils.set(setModifier, composer, rowModifier);
               String saveLabel = ComposeUtils.stringResource(2131689953, composer);
               // The save action is rebuilt only when onSave changes. It closes over the same
               // name, counter and kids states, so it always sees their current values.
               boolean changedOnSave = composer.changed(onSave);
               Object rememberedConfirm = composer.rememberedValue();
               if (changedOnSave || rememberedConfirm == empty) {
                  ProfileDeleteBlock profileDeleteBlock = new ProfileDeleteBlock(onSave, name, counter, kids, (byte)5);
                  composer.updateRememberedValue(profileDeleteBlock);
                  rememberedConfirm = profileDeleteBlock;
               }

               // Save is enabled only when nameValid is true. Cancel calls the caller's onCancel
               // directly.
               DialogButtons.showOption(saveLabel, (Provider)rememberedConfirm, null, nameValid, null, false, composer, 0, 52);
               DialogButtons.showOption(ComposeUtils.stringResource(2131689950, composer), onCancel, null, false, null, false, composer, 0, 60);
               // Closes the row and the column together. The result decides whether the trace
               // section ends.
               if (ComposeHelpers.closeNodes(composer, true, true)) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Magnifier modifier. This is the only kind that returns a Modifier, built by passing an
         // animated position to the platform magnifier callback. The first argument is not read,
         // and obj3 is not used as changed bits.
         case 8: {
            Provider targetCalculation = (Provider)data1;
            Function1 platformMagnifier = (Function1)data0;
            Composer composer = (Composer)obj2;
            // The whole body sits in one replaceable group with a fixed key, closed just before
            // returning.
            composer.startReplaceableGroup(759876635);
            if (ComposeTrace.isTraceInProgress()) {
               ComposeTrace.traceEventStart("androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:64)");
            }

            if (ComposeTrace.isTraceInProgress()) {
               ComposeTrace.traceEventStart("androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:73)");
            }

            // The derived state is created once, so the target is recomputed only when state read
            // inside targetCalculation changes.
            Object rememberedTarget = composer.rememberedValue();
            if (rememberedTarget == empty) {
               rememberedTarget = DerivedStates.derivedStateOf(targetCalculation);
               composer.updateRememberedValue(rememberedTarget);
            }

            State targetValue = (State)rememberedTarget;
            // The animatable is created once, seeded with the current target and given the offset
            // converter and visibility threshold.
            Object rememberedAnimatable = composer.rememberedValue();
            if (rememberedAnimatable == empty) {
               OffsetValue initial = (OffsetValue)targetValue.getValue();
               long initialPacked = initial.packed;
               TwoWayConverter converter = MagnifierDefaults.OffsetConverter;
               long threshold = MagnifierDefaults.VisibilityThreshold;
               OffsetValue thresholdValue = new OffsetValue(threshold);
               rememberedAnimatable = new Animatable(initial, converter, thresholdValue, 8);
               composer.updateRememberedValue(rememberedAnimatable);
            }

            Animatable animatable = (Animatable)rememberedAnimatable;
            // The animation block is relaunched only if a different animatable instance appears.
            // It follows the derived target for as long as it runs.
            boolean changedAnimatable = composer.changedInstance(animatable);
            Object rememberedEffect = composer.rememberedValue();
            if (changedAnimatable || rememberedEffect == empty) {
               rememberedEffect = new MagnifierBlock(targetValue, animatable, null, (byte)27);
               composer.updateRememberedValue(rememberedEffect);
            }

            ScopeFactory.LaunchedEffect((SuspendFunction2)rememberedEffect, composer, unit);
            // The animatable's internal state is exposed as the position source, so readers see
            // the animated value and not the raw target.
            AnimationState animatedPosition = animatable.internalState;
            if (ComposeTrace.isTraceInProgress()) {
               ComposeTrace.traceEventEnd();
            }

            // The position provider is rebuilt only when that animation state object changes.
            boolean changedPosition = composer.changed(animatedPosition);
            Object rememberedPosition = composer.rememberedValue();
            if (changedPosition || rememberedPosition == empty) {
               rememberedPosition = new MagnifierPosition(animatedPosition, (byte)0);
               composer.updateRememberedValue(rememberedPosition);
            }

            // The magnifier modifier comes from the caller's platform callback, given the
            // provider, and is returned to the caller instead of Unit.
            Modifier magnifierModifier = (Modifier)platformMagnifier.invoke((Provider)rememberedPosition);
            if (ComposeTrace.isTraceInProgress()) {
               ComposeTrace.traceEventEnd();
            }

            composer.endReplaceableGroup(false);
            return magnifierModifier;
         }
         // Series detail dialog. Its single action calls the sync view model's dismissMarkFailed.
         // It uses the same title and action resources as the default card-menu branch.
         case 9: {
            PlaybackSyncViewModel playbackSyncViewModel = (PlaybackSyncViewModel)data1;
            CoroutineScope scope = (CoroutineScope)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.movies.SeriesDetailScreen.<anonymous> (SeriesDetailScreen.kt:717)");
               }

               String resetTitle = ComposeUtils.stringResource(2131690035, composer);
               String resetAction = ComposeUtils.stringResource(2131690039, composer);
               // The reference is rebuilt only for a new view model instance.
               boolean changedViewModel = composer.changedInstance(playbackSyncViewModel);
               Object remembered = composer.rememberedValue();
               if (changedViewModel || remembered == empty) {
                  MarkFailedReference markFailedReference = new MarkFailedReference(0, playbackSyncViewModel, PlaybackSyncViewModel.class, "dismissMarkFailed", "dismissMarkFailed()V", 0, (byte)10);
                  composer.updateRememberedValue(markFailedReference);
                  remembered = markFailedReference;
               }

               Provider onDismiss = (Provider)remembered;
               // The dialog gets the captured coroutine scope and one action button. No body text
               // is given.
               DialogButtons.showDialog(resetTitle, null, null, new DialogButton(resetAction, onDismiss), null, scope, null, null, composer, 196656, 212);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Option picker dialog. It has the same layout, scroll effect and list wiring as the
         // language picker, but its title is chosen by the option kind.
         case 10: {
            OptionPickerUi optionPickerUi = (OptionPickerUi)data1;
            Function1 function1 = (Function1)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.settings.OptionPickerDialog.<anonymous> (SettingsScreen.kt:1733)");
               }

               // The column is 480 wide with the surface background and 24 padding, and children
               // are spaced 8 apart.
               Modifier widthModifier = SizeModifiers.width(modifier, 480.0F);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
               }

               long surface = ((ColorPalette)composer.consume(ThemeLocals.LocalColors)).surface;
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               Modifier dialogModifier = PaddingModifiers.padding(Backgrounds.background(widthModifier, surface, UiDefaults.RectangleShape), 24.0F);
               AlignmentLambda columnAlignment = new AlignmentLambda((byte)27);
               ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(8.0F, true, columnAlignment), ComposeSlotKey.Start, composer, 6);
               int keyHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
               CompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier columnModifier = LayoutUtils.materialize(composer, dialogModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(ComposeSlotKey.SetPolicy, composer, columnPolicy);
               ComposeUtils.set(ComposeSlotKey.SetScope, composer, localMap);
               Integer keyHashValue = keyHash;
               ComposeUtils.set(ComposeSlotKey.SetKey, composer, keyHashValue);
               ComposeUtils.updateKeyHash(composer);
               ComposeUtils.set(ComposeSlotKey.SetModifier, composer, columnModifier);
               OptionKind optionKind = optionPickerUi.kind;
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.settings.optionPickerTitle (SettingsScreen.kt:1796)");
               }

               int titleRes;
               // Maps each of the 14 ordinals 0 to 13 to its own title resource. For example,
               // ordinal 0 picks the first entry and ordinal 13 the last.
               switch (optionKind.ordinal()) {
                  case 0:
                     titleRes = 2131690092;
                     break;
                  case 1:
                     titleRes = 2131690266;
                     break;
                  case 2:
                     titleRes = 2131690065;
                     break;
                  case 3:
                     titleRes = 2131690280;
                     break;
                  case 4:
                     titleRes = 2131690101;
                     break;
                  case 5:
                     titleRes = 2131690229;
                     break;
                  case 6:
                     titleRes = 2131690215;
                     break;
                  case 7:
                     titleRes = 2131690068;
                     break;
                  case 8:
                     titleRes = 2131690296;
                     break;
                  case 9:
                     titleRes = 2131690292;
                     break;
                  case 10:
                     titleRes = 2131690252;
                     break;
                  case 11:
                     titleRes = 2131690145;
                     break;
                  case 12:
                     titleRes = 2131690072;
                     break;
                  case 13:
                     titleRes = 2131690140;
                     break;
                  // An ordinal outside 0 to 13 reaches noWhenBranchMatched. The return after it
                  // yields null instead of Unit.
                  default:
                     Errors.noWhenBranchMatched();
                     return null;
               }

               String title = ComposeUtils.stringResource(titleRes, composer);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
               }

               Typography typography = (Typography)composer.consume(TypographyLocals.LocalTypography);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               TextComposables.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.titleLarge, composer, 0, 0, 65534);
               // The coroutine scope is read from the remembered slot when present, otherwise
               // obtained through rememberCoroutineScope.
               Object rememberedScope = composer.rememberedValue();
               CoroutineScope scope = (CoroutineScope)(rememberedScope == empty ? ComposeHelpers.rememberCoroutineScope(composer) : rememberedScope);
               // Remembered flag, starting false, shared between the scroll block and the option
               // list.
               Object rememberedScrolled = composer.rememberedValue();
               if (rememberedScrolled == empty) {
                  rememberedScrolled = SnapshotState.mutableStateOf(Boolean.FALSE);
                  composer.updateRememberedValue(rememberedScrolled);
               }

               MutableState scrolled = (MutableState)rememberedScrolled;
               LazyListState listState = LazyListStates.rememberLazyListState(0, 0, composer, 3);
               // The scroll block is recreated for a new picker object or list state.
               boolean changedState = composer.changedInstance(optionPickerUi) | composer.changed(listState);
               Object rememberedEffect = composer.rememberedValue();
               if (changedState || rememberedEffect == empty) {
                  OptionScrollBlock optionScrollBlock = new OptionScrollBlock(optionPickerUi, listState, scrolled, scope, null);
                  composer.updateRememberedValue(optionScrollBlock);
                  rememberedEffect = optionScrollBlock;
               }

               // Keyed on the picker object, so a new one restarts the scroll block.
               ScopeFactory.LaunchedEffect((SuspendFunction2)rememberedEffect, composer, optionPickerUi);
               // NaN leaves the minimum height unspecified
               Modifier listModifier = SizeModifiers.heightIn(modifier, Float.NaN, 420.0F);
               AlignmentLambda listAlignment = new AlignmentLambda((byte)27);
               SpacedArrangement listArrangement = new SpacedArrangement(4.0F, true, listAlignment);
               // The list content is rebuilt when the picker or the selection callback changes.
               boolean changedContent = composer.changedInstance(optionPickerUi) | composer.changed(function1);
               Object rememberedContent = composer.rememberedValue();
               if (changedContent || rememberedContent == empty) {
                  SettingsBlock settingsBlock = new SettingsBlock(optionPickerUi, scope, function1, scrolled, (byte)15);
                  composer.updateRememberedValue(settingsBlock);
                  rememberedContent = settingsBlock;
               }

               // Capped at 420 high and driven by the same listState as the scroll block.
               ComposableLambdas.LazyColumn(listModifier, listState, null, listArrangement, null, null, false, null, (Function1)rememberedContent, composer, 24582, 492);
               // Closes the column node opened above.
               composer.endReplaceableGroup(true);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kinds 11 and 12 are handled by the private helpers, which receive all three raw
         // arguments.
         case 11:
            return connectionPage(obj, obj2, obj3);
         case 12:
            return languagePicker(obj, obj2, obj3);
         // Settings reset dialog. data0 is a focus requester, passed into the slot where the other
         // dialogs pass a coroutine scope.
         case 13: {
            DatabaseTask resetAction = (DatabaseTask)data1;
            FocusRequester scope = (FocusRequester)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:361)");
               }

               String resetTitle = ComposeUtils.stringResource(2131690057, composer);
               // The message resource depends on whether the device is a TV.
               String resetMessage = ComposeUtils.stringResource(UiDefaults.isTv(composer) ? 2131690055 : 2131690056, composer);
               String resetConfirm = ComposeUtils.stringResource(2131690226, composer);
               // The confirm action is rebuilt only when the reset task changes.
               boolean changedAction = composer.changed(resetAction);
               Object remembered = composer.rememberedValue();
               if (changedAction || remembered == empty) {
                  remembered = new ResetBlock(resetAction, (byte)4);
                  composer.updateRememberedValue(remembered);
               }

               Provider onConfirm = (Provider)remembered;
               // The confirm label uses the same resource as the crash reports confirm button.
               DialogButtons.showDialog(resetTitle, resetMessage, null, new DialogButton(resetConfirm, onConfirm), null, scope, null, null, composer, 196608, 212);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Every id outside 0 to 13 lands here: the card-menu dialog, whose action calls the
         // target's dismissMarkFailed.
         default: {
            VodCardMenuTarget menuTarget = (VodCardMenuTarget)data1;
            CoroutineScope scope = (CoroutineScope)data0;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            // Same skip rule as the other two-argument kinds.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.movies.VodCardMenuHost.<anonymous> (VodCardMenu.kt:326)");
               }

               String resetTitle = ComposeUtils.stringResource(2131690035, composer);
               String resetAction = ComposeUtils.stringResource(2131690039, composer);
               boolean changedTarget = composer.changedInstance(menuTarget);
               Object remembered = composer.rememberedValue();
               // Rebuilt only for a new menu target instance.
               if (changedTarget || remembered == empty) {
                  remembered = new MarkFailedReference(0, menuTarget, VodCardMenuTarget.class, "dismissMarkFailed", "dismissMarkFailed()V", 0, (byte)15);
                  composer.updateRememberedValue(remembered);
               }

               Provider onDismiss = (Provider)remembered;
               // Same mask and layout as the home card and series detail dialogs, with the
               // captured scope and one action.
               DialogButtons.showDialog(resetTitle, null, null, new DialogButton(resetAction, onDismiss), null, scope, null, null, composer, 196656, 212);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * The first argument goes to data1 and the second to data0, the reverse of the Function1
    * constructor. Each kind's branch reads data0 and data1 by role, so callers must pass the pair
    * in this order.
    */
   public ComposeLambda(Object obj, Object obj2, byte b) {
      this.id = b;
      this.data1 = obj;
      this.data0 = obj2;
   }
}
