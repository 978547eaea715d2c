/*
 * Renders one of four special category rows in the category column as a three-argument lambda.
 * invoke receives a ComposeScope, a Composer and an Integer of flags; when the composer allows it,
 * it reads a count and the selection from uiState, asks resolver for a ContinueState, builds or
 * reuses click callbacks tied to onEvent, and passes everything to CategoryRow.render. The cases
 * differ only in the title, the count field, the sentinel category id, the EventCallback tags and
 * the trailing render arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CategoryColumnContent implements Function3 {
    public final byte variant;
    public final LiveUiState uiState;
    public final CurrentItemResolver resolver;
    /**
     * onEvent is never called here; it is only handed to EventCallback instances, each paired with
     * its own tag byte.
     */
    public final Function1 onEvent;

    /**
     * The parameter order differs from the field order: uiState, resolver and onEvent come first
     * and variant comes last.
     */
    public CategoryColumnContent(LiveUiState lui2, CurrentItemResolver liveViewModel, Function1 onEvent, byte b) {
        this.variant = b;
        this.uiState = lui2;
        this.resolver = liveViewModel;
        this.onEvent = onEvent;
    }

    // The variant selects which special category row (recent, favorites, catch-up, hidden) is rendered.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        // A match between this key and what composer.P() returns, or a true result from
        // composer.f(function1), forces a new EventCallback to be created and handed to j0;
        // otherwise the object P returned is cast and reused.
        ComposeSlotKey composeSlotKey = OperationConstants.DEFAULT_OP_CODE;
        Function1 function1 = this.onEvent;
        CurrentItemResolver liveViewModel = this.resolver;
        LiveUiState lui2 = this.uiState;
        switch (b) {
            case 0:
                ComposeScope linear2 = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass on the scope throws NullPointerException if it is null; the scope is
                // not used in any other way.
                linear2.getClass();
                // The flags are tested twice: bit 1 becomes the first argument, and whether bits 1
                // and 16 together equal exactly 16 becomes the second. For intValue 16 the
                // arguments are 0 and false, for 17 they are 1 and true, and for 0 they are 0 and
                // true. When S returns false nothing is rendered and V runs instead.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    if (ComposeTrace.c()) {
                        ComposeTrace.e("com.example.feature.live.CategoryColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:838)");
                    }
                    String signatureDeleteDto = StringResources.y(2131689734, composer);
                    int i = lui2.recentCount;
                    // The row counts as selected only when selectedCategoryId matches the sentinel
                    // __recent__.
                    boolean safeEquals = ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__recent__");
                    // resolve receives the same selection boolean, computed a second time instead
                    // of reusing safeEquals.
                    ContinueState continueState = liveViewModel.resolve(ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__recent__"));
                    // The three callbacks, tags 4, 5 and 6, are each obtained by the same f, P, j0
                    // sequence in a fixed order.
                    boolean fullSize = composer.f(function1);
                    Object contentResolver = composer.P();
                    if (fullSize || contentResolver == composeSlotKey) {
                        contentResolver = new EventCallback(function1, (byte) 4);
                        composer.j0(contentResolver);
                    }
                    Function0 onPictureAttributeResolver = (Function0) contentResolver;
                    boolean fullSize2 = composer.f(function1);
                    Object tab = composer.P();
                    if (fullSize2 || tab == composeSlotKey) {
                        tab = new EventCallback(function1, (byte) 5);
                        composer.j0(tab);
                    }
                    Function0 onPictureTransformIteratorFilter = (Function0) tab;
                    boolean fullSize3 = composer.f(function1);
                    Object iterable = composer.P();
                    if (fullSize3 || iterable == composeSlotKey) {
                        iterable = new EventCallback(function1, (byte) 6);
                        composer.j0(iterable);
                    }
                    // Only the recent row passes a third callback and 0 as the last argument; the
                    // other rows pass null and 64. The title comes from StringResources.y, the
                    // count is boxed, and the constant before the composer is the same one the
                    // catch-up row uses.
                    CategoryRow.render(signatureDeleteDto, Integer.valueOf(i), safeEquals, onPictureAttributeResolver, continueState, onPictureTransformIteratorFilter, (Function0) iterable, 2131230818, composer, 0, 0);
                    // ComposeTrace.d runs only under the same c() check as the earlier e call, and
                    // only after render has returned.
                    if (ComposeTrace.c()) {
                        ComposeTrace.d();
                    }
                } else {
                    // This branch skips render and all the trace calls.
                    composer.V();
                }
                return unit;
            case 1:
                ComposeScope linear22 = (ComposeScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                linear22.getClass();
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    if (ComposeTrace.c()) {
                        ComposeTrace.e("com.example.feature.live.CategoryColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:775)");
                    }
                    String signatureDeleteDto2 = StringResources.y(2131689709, composer2);
                    int i2 = lui2.favoritesCount;
                    boolean safeEquals2 = ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__favorites__");
                    ContinueState continueState2 = liveViewModel.resolve(ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__favorites__"));
                    boolean fullSize4 = composer2.f(function1);
                    Object tab2 = composer2.P();
                    if (fullSize4 || tab2 == composeSlotKey) {
                        tab2 = new EventCallback(function1, (byte) 9);
                        composer2.j0(tab2);
                    }
                    Function0 companion = (Function0) tab2;
                    boolean fullSize5 = composer2.f(function1);
                    Object contentResolver2 = composer2.P();
                    if (fullSize5 || contentResolver2 == composeSlotKey) {
                        contentResolver2 = new EventCallback(function1, (byte) 10);
                        composer2.j0(contentResolver2);
                    }
                    // With only two callbacks, the seventh argument is null and 64 is passed last,
                    // the same as in the catch-up and hidden rows.
                    CategoryRow.render(signatureDeleteDto2, Integer.valueOf(i2), safeEquals2, companion, continueState2, (Function0) contentResolver2, null, 2131230842, composer2, 0, 64);
                    if (ComposeTrace.c()) {
                        ComposeTrace.d();
                    }
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                ComposeScope linear23 = (ComposeScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                linear23.getClass();
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    if (ComposeTrace.c()) {
                        ComposeTrace.e("com.example.feature.live.CategoryColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:788)");
                    }
                    String signatureDeleteDto3 = StringResources.y(2131689701, composer3);
                    // Catch-up uses tags 7 and 8, lower than the favorites tags, so the tag values
                    // do not follow case order.
                    int i3 = lui2.catchupCount;
                    boolean safeEquals3 = ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__catchup__");
                    ContinueState continueState3 = liveViewModel.resolve(ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__catchup__"));
                    boolean fullSize6 = composer3.f(function1);
                    Object signatureDeleteDto4 = composer3.P();
                    if (fullSize6 || signatureDeleteDto4 == composeSlotKey) {
                        signatureDeleteDto4 = new EventCallback(function1, (byte) 7);
                        composer3.j0(signatureDeleteDto4);
                    }
                    Function0 companion2 = (Function0) signatureDeleteDto4;
                    boolean fullSize7 = composer3.f(function1);
                    Object companion3 = composer3.P();
                    if (fullSize7 || companion3 == composeSlotKey) {
                        companion3 = new EventCallback(function1, (byte) 8);
                        composer3.j0(companion3);
                    }
                    CategoryRow.render(signatureDeleteDto3, Integer.valueOf(i3), safeEquals3, companion2, continueState3, (Function0) companion3, null, 2131230818, composer3, 0, 64);
                    if (ComposeTrace.c()) {
                        ComposeTrace.d();
                    }
                } else {
                    composer3.V();
                }
                return unit;
            // default catches every variant other than 0, 1 and 2, so variant 3 or 7, for example,
            // renders the hidden row with tags 13 and 14.
            default:
                ComposeScope linear24 = (ComposeScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                linear24.getClass();
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    if (ComposeTrace.c()) {
                        ComposeTrace.e("com.example.feature.live.CategoryColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:825)");
                    }
                    String signatureDeleteDto5 = StringResources.y(2131689711, composer4);
                    int i4 = lui2.hiddenCount;
                    boolean safeEquals4 = ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__hidden__");
                    ContinueState continueState4 = liveViewModel.resolve(ObfuscatedStateHelpers.safeEquals(lui2.selectedCategoryId, "__hidden__"));
                    boolean fullSize8 = composer4.f(function1);
                    Object defaultKey = composer4.P();
                    if (fullSize8 || defaultKey == composeSlotKey) {
                        defaultKey = new EventCallback(function1, (byte) 13);
                        composer4.j0(defaultKey);
                    }
                    Function0 position = (Function0) defaultKey;
                    boolean fullSize9 = composer4.f(function1);
                    Object contentResolver3 = composer4.P();
                    if (fullSize9 || contentResolver3 == composeSlotKey) {
                        contentResolver3 = new EventCallback(function1, (byte) 14);
                        composer4.j0(contentResolver3);
                    }
                    CategoryRow.render(signatureDeleteDto5, Integer.valueOf(i4), safeEquals4, position, continueState4, (Function0) contentResolver3, null, 2131230846, composer4, 0, 64);
                    if (ComposeTrace.c()) {
                        ComposeTrace.d();
                    }
                } else {
                    composer4.V();
                }
                return unit;
        }
    }
}
