/*
 * Media3's state assertion, plus a factory wrapper used when remembering a view model.
 */
package unnamed;

/** Media3's Assertions (checkState) under this name. */
public final class FlowUtils {
    private FlowUtils() {}

    /**
     * Throws IllegalStateException when expression is false.
     */
    public static void checkState(boolean expression) { androidx.media3.common.util.Assertions.checkState(expression); }

    /** The radio screen's remembered view-model factory: the owner's default factory (null without one). */
    public static ReaderFactory rememberFactory(ViewModelFactory factory, Object composer) {
        // Returns null for a null factory and for one whose real factory is null. Otherwise the
        // wrapper forwards every create call to that factory.
        androidx.lifecycle.ViewModelProvider.Factory real = factory == null ? null : factory.real;
        if (real == null) {
            return null;
        }
        return new ReaderFactory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
                return real.create(modelClass, extras);
            }
        };
    }
}
