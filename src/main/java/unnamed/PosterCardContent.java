/*
 * Draws a poster card's content: a Box layout node filling its parent with top-start alignment, an
 * asynchronously loaded image sized from width and height, and up to two text badges. The title,
 * when present, sits at the top start on a 60% black backdrop. The subtitle, when present, sits at
 * the top end on the theme accent at 90% opacity. Each optional badge uses a replace group with
 * separate keys for the present and absent cases, so the composer can tell them apart when a value
 * appears or disappears.
 */
package unnamed;

public final class PosterCardContent implements ComposeContent3 {
    public final String imageUrl;
    public final String contentDescription;
    public final float width;
    public final float height;
    public final String title;
    public final String subtitle;

    public PosterCardContent(String imageUrl, String contentDescription, float width, float height, String title, String subtitle) {
        this.imageUrl = imageUrl;
        this.contentDescription = contentDescription;
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        SessionFactory scope = (SessionFactory) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when changed masked with 0x11 equals 16; bit 0 set
        // always makes it true.
        if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            if(ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.home.HomePosterCard.<anonymous>.<anonymous> (HomeScreen.kt:1186)");
            }

            FillModifier fillSize = SizeModifiers.FillSize;
            BoxAlignment topStart = ByteValue.TOP_START;
            // Children stack at the top start unless they set their own alignment, as the subtitle
            // badge does with TOP_END.
            BoxMeasurePolicy measurePolicy = BoxPolicy.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
            LocalValuesMap localMap = composer.getCurrentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fillSize);
            // Reuses the existing Box node on recomposition and creates one only while inserting.
            // The measure policy, locals, key hash and modifier are then written to it, and
            // end(true) at the bottom closes it.
            composer.startReusableNode();
            if(composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            }
            else {
                composer.useNode();
            }

            RuntimeHelpers.setProperty(ByteValue.SET_MEASURE_POLICY, composer, measurePolicy);
            RuntimeHelpers.setProperty(ByteValue.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            RuntimeHelpers.setProperty(ByteValue.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            RuntimeHelpers.updateKeyHash(composer);
            RuntimeHelpers.setProperty(ByteValue.SET_MODIFIER, composer, materialized);
            // Packs width and height into one long for the image request.
            long imageSize = DatabaseTransactions.dpSize(this.width, this.height);
            // The image fills the box and is emitted first, so the badges after it are layered on
            // top.
            PosterImage.asyncImage(this.imageUrl, this.contentDescription, fillSize, imageSize, 0L, composer, 384, 16);
            String title = this.title;
            SessionFactory boxScope = SessionFactory.INSTANCE;
            // A null title emits no badge, but it still opens and closes an empty group under a
            // separate key.
            if(title != null) {
                composer.startReplaceGroup(752457997);
                if(ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypographySet typography = (TypographySet) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                if(ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                TextStyleSpec style = typography.labelStyle;
                long textColor = Color.WHITE;
                // Outer padding of 8 is applied before the rounded black-at-0.6 background, so the
                // backdrop sits inset from the corner, with inner symmetric padding of 6 and 2
                // around white label-style text.
                TextComposables.text(title, PaddingModifiers.paddingSymmetric(EmptyValues.background(PaddingModifiers.padding(boxScope.createSession(topStart), 8.0F), Color.withAlpha(0.6F, Color.BLACK), ShapeDefaults.cornerRadius), 6.0F, 2.0F), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(752941938);
                composer.end(false);
            }

            String subtitle = this.subtitle;
            if(subtitle != null) {
                composer.startReplaceGroup(753014726);
                if(ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypographySet typography = (TypographySet) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                if(ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                TextStyleSpec style = typography.labelStyle;
                long textColor = Color.WHITE;
                // The subtitle badge is anchored to the top end instead, with the same outer
                // padding.
                UiModifier badgeModifier = PaddingModifiers.padding(boxScope.createSession(ByteValue.TOP_END), 8.0F);
                if(ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Accent> (Theme.kt:45)");
                }
                // The accent colour comes from the theme palette and is drawn at 0.9 alpha, so
                // this badge follows the theme rather than black.
                long accent = ((ColorPalette) composer.consume(ColorsLocal.colors)).accent;
                if(ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                TextComposables.text(subtitle, PaddingModifiers.paddingSymmetric(EmptyValues.background(badgeModifier, Color.withAlpha(0.9F, accent), ShapeDefaults.cornerRadius), 6.0F, 2.0F), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(753505394);
                composer.end(false);
            }

            // Closes the Box node opened by startReusableNode.
            composer.end(true);
            if(ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        }
        else {
            // On a skipped pass the composer keeps the earlier card content.
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
