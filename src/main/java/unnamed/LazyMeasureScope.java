package unnamed;

/**
 * The scope a lazy layout measures its items in (Compose's LazyLayoutMeasureScope under its
 * renamed name), as Measurer.measure receives it.
 */
public interface LazyMeasureScope {
}
