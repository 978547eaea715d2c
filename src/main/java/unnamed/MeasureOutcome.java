package unnamed;

/**
 * The result of measuring a layout node (Compose's MeasureResult under its renamed name), as
 * Measurer.measure returns it. Its members join as the measuring nodes compile.
 */
public interface MeasureOutcome {
}
