/*
 * Two bound markers, Min and Max, with no state or behavior.
 */
package unnamed;

public enum RangeBound {
    Min,
    Max;

    RangeBound() {
    }
}
