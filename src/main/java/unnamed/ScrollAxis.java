/*
 * Two axis values with no state; Vertical is declared first, so its ordinal is 0.
 */
package unnamed;

/**
 * A scroll axis as MultiFunction kind 24 restores it from a saved flag (Java's view; the Kotlin
 * files name Orientation through the typealias ScrollAxis in AppUtilsSupport.kt).
 */
public enum ScrollAxis {
    Vertical,
    Horizontal
}
