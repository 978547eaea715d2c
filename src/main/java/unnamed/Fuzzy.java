/*
 * Holds a column measure policy as a typed value for the programme dialog.
 */
package unnamed;

/** A Column's MeasurePolicy (columnMeasurePolicy) under the programme dialog's name. */
public class Fuzzy extends ComposeValue {
    public Fuzzy(Object real) { super(real); }
}
