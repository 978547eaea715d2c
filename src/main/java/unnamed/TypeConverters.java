/*
 * Each static field pairs a saved value with one restorer, built once when the class loads, in
 * declaration order. Some restorers are ValueConverter instances picked by a kind byte. The others
 * are anonymous DatabaseTask bodies that hand the saved value to a static factory or a
 * constructor.
 */
package unnamed;

/**
 * Compose's Saver under this name, and the text savers (androidx.compose.ui.text.SaversKt) whose
 * restore halves ValueConverter calls. Each restore is either a ValueConverter kind (the restorer
 * bodies that sit there) or the library's own saver.
 */
public final class TypeConverters {
    /** SpanStyle (restored into a Shadow holder). */
    public static final TypeConverters shadowConverter = new TypeConverters(new DatabaseTask() {
        // Hands the saved value to Shadow.restore as it is.
        @Override
        public Object invoke(Object saved) { return Shadow.restore(saved); }
    });
    /** TextLinkStyles: ValueConverter kind 13. */
    public static final TypeConverters shadowSetConverter = new TypeConverters(new ValueConverter((byte) 13));
    /** The annotation-range list of an AnnotatedString: ValueConverter kind 26. */
    public static final TypeConverters itemListConverter = new TypeConverters(new ValueConverter((byte) 26));
    /** One annotation range. */
    public static final TypeConverters itemConverter = new TypeConverters(new DatabaseTask() {
        // Wraps the saved value in a new Item without inspecting it.
        @Override
        public Object invoke(Object saved) { return new Item(saved); }
    });
    /** TextUnit: ValueConverter's default kind. */
    public static final TypeConverters offsetConverter = new TypeConverters(new ValueConverter((byte) 29));
    /** TextUnitType. */
    public static final TypeConverters dimensionConverter = new TypeConverters(new DatabaseTask() {
        @Override
        public Object invoke(Object saved) { return Dimension.restore(saved); }
    });
    /** Offset (Compose's Offset.Saver). */
    public static final TypeConverters timeSpanConverter = new TypeConverters(new DatabaseTask() {
        // Compose's own Offset saver restores the value first, then TimeSpan.of wraps the result;
        // the saver is looked up again on every call.
        @Override
        public Object invoke(Object saved) { return TimeSpan.of(androidx.compose.ui.text.SaversKt.getSaver(androidx.compose.ui.geometry.Offset.Companion).restore(saved)); }
    });

    /**
     * The only state: the function that turns a saved value back into an object.
     */
    public final DatabaseTask restore;

    public TypeConverters(DatabaseTask restore) {
        this.restore = restore;
    }
}
