/*
 * Holds one of two composable bodies, chosen by $id and run by invoke with a composer and change
 * flags. With $id 0, from the SportsItem constructor, it lays out a padded row: a score image,
 * then a weighted column with text, a badge or placeholder line, and an optional status. With $id
 * 1, from the String constructor, it draws one padded text line, either masked or falling back to
 * a hint. When the composer says the group need not run, both bodies skip drawing and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class CardTextLambda implements ComposableFunction2 {
   // 0: sports card body, 1: text field value or hint
   public final byte $id;
   /**
    * Optional in the card body, where null shows as empty. In the text-field body it is the value
    * shown and must not be null, because its length is read unchecked.
    */
   public final String placeholder;
   /**
    * A SportsItem for the card body or a String hint for the text-field body, cast by $id.
    */
   public final Object data;
   /**
    * In the card body, true shows a string-resource badge instead of placeholder. In the
    * text-field body, true masks a non-empty placeholder with bullets.
    */
   public final boolean isPassword;

   public CardTextLambda(SportsItem item, boolean isPassword, String placeholder) {
      this.$id = 0;
      this.data = item;
      this.isPassword = isPassword;
      this.placeholder = placeholder;
   }

   public CardTextLambda(String placeholder, String data, boolean isPassword) {
      this.$id = 1;
      this.placeholder = placeholder;
      this.data = data;
      this.isPassword = isPassword;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      switch (this.$id) {
         case 0: {
            SportsItem item = (SportsItem)data;
            String title = item.title;

            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            String placeholder = this.placeholder;
            // For example, changed = 16 passes 0 and false. Whenever shouldExecute returns false,
            // nothing is emitted and the group is skipped to its end.
            if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               composer.skipToGroupEnd();
               return Unit.INSTANCE;
            } else {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.feature.home.HomeSportsCard.<anonymous> (HomeScreen.kt:974)");
               }

               float imageWidth;
               float imageHeight;
               // Large screens get a 96x54 image and others 64x36, both 16:9. Padding and spacing
               // below follow the same test, with 12 versus 8.
               if (BribevikDimensKt.isLargeScreen(composer)) {
                  imageWidth = 96.0f;
                  imageHeight = 54.0f;
               } else {
                  imageWidth = 64.0f;
                  imageHeight = 36.0f;
               }


               // Packs width and height into one long, which is unpacked for the image modifier
               // and also passed whole to ScoreCard.render.
               long imageSize = CoroutineRunner.size(imageWidth, imageHeight);
               ContinueState rowModifier = PaddingModifiers.paddingOf(SizeModifiers.FillSize, BribevikDimensKt.isLargeScreen(composer) ? 12.0f : 8.0f);
               float spacing;
               if (!BribevikDimensKt.isLargeScreen(composer)) {
                  spacing = 8.0f;
               } else {
                  spacing = 12.0f;
               }

               ColorFilter rowPolicy = IconPainterKt.rememberIconPainter(new IconSpec(spacing, true, new IconTint((byte)27)), ComposeSlotKey.rowAlignment, composer, 0);
               int rowKeyHash = Long.hashCode(PaddingModifiers.layoutKey(composer));
               RecomposeScope rowScope = composer.currentRecomposeScope();
               ContinueState rowLayout = Delay.applyLayout(composer, rowModifier);
               // The node is started, then created on insertion or reused otherwise. This must
               // happen before the setValue calls write the policy, scope, key hash and modifier
               // into it.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(NodeApplier.nodeFactory);
               } else {
                  composer.useNode();
               }

               ResultKt.setValue(ComposeSlotKey.setMeasurePolicy, composer, rowPolicy);
               ResultKt.setValue(ComposeSlotKey.setLocalMap, composer, rowScope);
               Integer rowKeyHashValue = rowKeyHash;
               ResultKt.setValue(ComposeSlotKey.setKeyHash, composer, rowKeyHashValue);
               ResultKt.afterKeyHash(composer);
               ResultKt.setValue(ComposeSlotKey.setModifier, composer, rowLayout);
               // Only the first score is used. Its label replaces the title when non-null; with no
               // scores, the title shows and the value passed is null.
               ScoreItem score = (ScoreItem)ChunkUtil.firstOrNull(item.scores);
               String label;
               if (score == null || (label = score.label) == null) {
                  label = title;
               }

               ScoreCard.render(label, score != null ? score.value : null, SizeModifiers.size(modifier, SizeUnpacker.width(imageSize), SizeUnpacker.height(imageSize)).then(new EmptyTag()), imageSize, 0L, composer, 0, 16);
               // Weight 1 gives the column the row width left after the image.
               ContinueState columnModifier = AlphaModifiers.weight(modifier, 1.0f).then(new EmptyTag());
               ColumnMeasurePolicy columnPolicy = ImagePainterKt.rememberPolicy(new IconSpec(4.0f, true, new IconTint((byte)27)), ComposeSlotKey.columnAlignment, composer, 6);
               int columnKeyHash = Long.hashCode(PaddingModifiers.layoutKey(composer));
               RecomposeScope columnScope = composer.currentRecomposeScope();
               ContinueState columnLayout = Delay.applyLayout(composer, columnModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(NodeApplier.nodeFactory);
               } else {
                  composer.useNode();
               }

               ResultKt.setValue(ComposeSlotKey.setMeasurePolicy, composer, columnPolicy);
               ResultKt.setValue(ComposeSlotKey.setLocalMap, composer, columnScope);
               ComposeUtils.setIntValue(columnKeyHash, composer, ComposeSlotKey.setKeyHash, composer);
               ResultKt.setValue(ComposeSlotKey.setModifier, composer, columnLayout);
               String subtitle = item.subtitle;
               String detail = item.detail;
               // For example, subtitle "Final" and detail "Live" give "Final – Live". If either is
               // null or blank, the title is shown.
               TextComposables.Text(subtitle != null && !StringsKt.isBlank(subtitle) && detail != null && !StringsKt.isBlank(detail) ? ComposeUtils.concatStrings(subtitle, " – ", detail) : title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, Visibility.current(composer).bodyLarge, composer, 0, 3120, 55294);
               TextStyle style;
               if (this.isPassword) {
                  // Each branch uses its own group key, so the composer keeps their slots apart
                  // when the flag changes.
                  composer.startReplaceGroup(1243468566);
                  String liveLabel = ResultKt.stringResource(2131689688, composer);
                  style = Visibility.current(composer).bodySmall;
                  long textColor = Color.WHITE;
                  // Background is the getLive colour at 0.9 alpha in the badge shape, with padding
                  // 6 and 2 and white text.
                  ContinueState badgeModifier = PaddingModifiers.padding(BackgroundModifiers.background(modifier, Color.withAlpha(0.9F, BribevikColors.getLive(composer)), BribevikDimensKt.badgeShape), 6.0f, 2.0f);
                  TextComposables.Text(liveLabel, badgeModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528);
                  composer.endReplaceGroup(false);
               } else {
                  composer.startReplaceGroup(1243925754);
                  String fallback;
                  if (placeholder == null) {
                     fallback = "";
                  } else {
                     fallback = placeholder;
                  }

                  style = Visibility.current(composer).bodyMedium;
                  long textColor = BribevikColors.getSecondaryText(composer);
                  TextComposables.Text(fallback, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                  composer.endReplaceGroup(false);
               }

               String status = item.status;
               // A null status still opens and closes an empty group, so both cases emit one group
               // here.
               if (status == null) {
                  composer.startReplaceGroup(1244081497);
                  composer.endReplaceGroup(false);
               } else {
                  composer.startReplaceGroup(1244081498);
                  style = Visibility.current(composer).bodySmall;
                  long statusColor = BribevikColors.getTertiaryText(composer);
                  TextComposables.Text(status, null, statusColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55290);
                  composer.endReplaceGroup(false);
               }

               if (ComposeUtils.hasPendingTrace(composer, true, true)) {
                  ComposeTrace.traceEventEnd();
               }

               return Unit.INSTANCE;
            }
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            String text = (String)this.data;
            String placeholder = this.placeholder;
            if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               composer.skipToGroupEnd();
               return Unit.INSTANCE;
            } else {
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.component.BribevikTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikTextField.kt:269)");
               }

               String displayed;
               // An empty placeholder shows the hint, with null as empty. Otherwise isPassword
               // masks it with bullets capped at 24, so 6 characters give 6 bullets and 30 give
               // 24.
               if (placeholder.length() == 0) {
                  String hint = text;
                  if (text == null) {
                     hint = "";
                  }

                  displayed = hint;
               } else if (this.isPassword) {
                  int length = placeholder.length();
                  if (length > 24) {
                     length = 24;
                  }

                  displayed = TextReplacer.repeat(length, "•");
               } else {
                  displayed = placeholder;
               }

               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
               }

               Typography typography = (Typography)composer.consume(TypographyLocal.LOCAL);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               TextStyle style = typography.bodyLarge;
               long color;
               // The hint case takes onSurfaceVariant from the colour local; a typed value uses
               // Color.InputText.
               if (placeholder.length() == 0) {
                  composer.startReplaceGroup(2098579025);
                  if (ComposeTrace.isTraceInProgress()) {
                     ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                  }

                  color = ((ColorPalette)composer.consume(ColorsLocal.LOCAL)).onSurfaceVariant;
                  if (ComposeTrace.isTraceInProgress()) {
                     ComposeTrace.traceEventEnd();
                  }

                  composer.endReplaceGroup(false);
               } else {
                  // Opens and closes an empty group, so both branches emit one group.
                  composer.startReplaceGroup(2098579916);
                  composer.endReplaceGroup(false);
                  color = Color.InputText;
               }

               TextComposables.Text(displayed, PaddingModifiers.padding(modifier, 16.0f, 12.0f), color, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 48, 3120, 55288);
               if (ComposeTrace.isTraceInProgress()) {
                  ComposeTrace.traceEventEnd();
               }

               return Unit.INSTANCE;
            }
         }
      }
   }
}
