/*
 * Measures content in a LazyMeasureScope under packed constraints and returns a MeasureOutcome.
 */
package unnamed;

public interface Measurer {
    MeasureOutcome measure(LazyMeasureScope scope, long constraints);
}
